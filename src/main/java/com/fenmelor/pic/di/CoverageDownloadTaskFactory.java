/*
 * Assembles a CoverageDownloadTask from ten repositories, an AxPicServiceDPlus and an UpdaterUtils
 * by passing them to the AppModule's provideCoverageUpdater. Each get() takes one value from each
 * of the twelve providers in declaration order and forwards them by position. It returns the
 * module's result unchanged, or throws NullPointerException if that result is null. The factory
 * holds only the module and the providers, caches nothing and leaves scoping to whoever supplies
 * it. CoverageDownloaderFactory takes the same twelve inputs but calls
 * provideCoverageNoSellerUpdater and yields a CoverageDownloader.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.update.coverage.CoverageDownloadTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.focos.repository.FocoRepository2;
import app.focos.repository.GroupProductFocoRepository;
import app.focos.repository.GroupProductIpClientRepository;
import app.repository.GroupProductArticuloRepository;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductIPClienteRepository2;
import app.repository.GroupProductRepository2;
import app.repository.GroupProductSourceEntityRepository;
import app.repository.GroupProductSourceRepository;
import app.repository.GroupProductVolumenRepository2;

import javax.inject.Provider;

/**
 * DI: ES: Factory para CoverageDownloadTask de vendedor.
 * EN: DI: Factory for seller CoverageDownloadTask.
 */
public final class CoverageDownloadTaskFactory implements Factory<CoverageDownloadTask> {
  /**
   * Receiver of provideCoverageUpdater; the same instance serves every get() call.
   */
  public final AppModule module;

  /**
   * First argument to the module. GroupProductIPClienteRepository2 and
   * GroupProductIpClientRepository below are distinct types with nearly identical names, so keep
   * each one paired with its own provider.
   */
  public final Provider<GroupProductIPClienteRepository2> groupProductIpClienteProvider;

  public final Provider<GroupProductRepository2> groupProductRepositoryProvider;

  public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaProvider;

  public final Provider<FocoRepository2> focoRepositoryProvider;

  public final Provider<GroupProductFocoRepository> groupProductFocoProvider;

  public final Provider<GroupProductIpClientRepository> groupProductIpClientProvider;

  public final Provider<GroupProductVolumenRepository2> groupProductVolumenProvider;

  /**
   * GroupProductSourceEntityRepository and GroupProductSourceRepository are separate types; the
   * entity repository is passed before the plain source repository.
   */
  public final Provider<GroupProductSourceEntityRepository> groupProductSourceEntityProvider;

  public final Provider<GroupProductSourceRepository> groupProductSourceProvider;

  public final Provider<GroupProductArticuloRepository> groupProductArticuloProvider;

  public final Provider<AxPicServiceDPlus> axPicServiceProvider;

  /**
   * Fully qualified because UpdaterUtils is not imported; it is the last argument in every call
   * below.
   */
  public final Provider<updaterutils.UpdaterUtils> updaterUtilsProvider;

  /**
   * Only assigns fields; no provider is queried here, so building the factory touches none of the
   * repositories or the network service.
   */
  public CoverageDownloadTaskFactory(AppModule module,
      Provider<GroupProductIPClienteRepository2> groupProductIpClienteProvider,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaProvider,
      Provider<FocoRepository2> focoRepositoryProvider,
      Provider<GroupProductFocoRepository> groupProductFocoProvider,
      Provider<GroupProductIpClientRepository> groupProductIpClientProvider,
      Provider<GroupProductVolumenRepository2> groupProductVolumenProvider,
      Provider<GroupProductSourceEntityRepository> groupProductSourceEntityProvider,
      Provider<GroupProductSourceRepository> groupProductSourceProvider,
      Provider<GroupProductArticuloRepository> groupProductArticuloProvider,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    this.module = module;
    this.groupProductIpClienteProvider = groupProductIpClienteProvider;
    this.groupProductRepositoryProvider = groupProductRepositoryProvider;
    this.groupProductCoberturaProvider = groupProductCoberturaProvider;
    this.focoRepositoryProvider = focoRepositoryProvider;
    this.groupProductFocoProvider = groupProductFocoProvider;
    this.groupProductIpClientProvider = groupProductIpClientProvider;
    this.groupProductVolumenProvider = groupProductVolumenProvider;
    this.groupProductSourceEntityProvider = groupProductSourceEntityProvider;
    this.groupProductSourceProvider = groupProductSourceProvider;
    this.groupProductArticuloProvider = groupProductArticuloProvider;
    this.axPicServiceProvider = axPicServiceProvider;
    this.updaterUtilsProvider = updaterUtilsProvider;
  }

  @Override
  public CoverageDownloadTask get() {
    // Arguments are evaluated left to right, so the twelve providers are queried in field order,
    // and an exception from one skips the rest and the module call. All twelve parameter types
    // differ, so swapping two of these calls fails to compile instead of misrouting a dependency.
    return provideCoverageDownloadTask(module, groupProductIpClienteProvider.get(), groupProductRepositoryProvider.get(), groupProductCoberturaProvider.get(), focoRepositoryProvider.get(), groupProductFocoProvider.get(), groupProductIpClientProvider.get(), groupProductVolumenProvider.get(), groupProductSourceEntityProvider.get(), groupProductSourceProvider.get(), groupProductArticuloProvider.get(), axPicServiceProvider.get(), updaterUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static CoverageDownloadTaskFactory create(AppModule module,
      Provider<GroupProductIPClienteRepository2> groupProductIpClienteProvider,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaProvider,
      Provider<FocoRepository2> focoRepositoryProvider,
      Provider<GroupProductFocoRepository> groupProductFocoProvider,
      Provider<GroupProductIpClientRepository> groupProductIpClientProvider,
      Provider<GroupProductVolumenRepository2> groupProductVolumenProvider,
      Provider<GroupProductSourceEntityRepository> groupProductSourceEntityProvider,
      Provider<GroupProductSourceRepository> groupProductSourceProvider,
      Provider<GroupProductArticuloRepository> groupProductArticuloProvider,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    return new CoverageDownloadTaskFactory(module, groupProductIpClienteProvider, groupProductRepositoryProvider, groupProductCoberturaProvider, focoRepositoryProvider, groupProductFocoProvider, groupProductIpClientProvider, groupProductVolumenProvider, groupProductSourceEntityProvider, groupProductSourceProvider, groupProductArticuloProvider, axPicServiceProvider, updaterUtilsProvider);
  }

  /**
   * Named for the task but delegates to the module's provideCoverageUpdater; a caller holding all
   * twelve resolved dependencies can use it without a factory.
   */
  public static CoverageDownloadTask provideCoverageDownloadTask(AppModule instance,
      GroupProductIPClienteRepository2 groupProductIpCliente,
      GroupProductRepository2 groupProductRepository,
      GroupProductCoberturaRepository2 groupProductCobertura, FocoRepository2 foco,
      GroupProductFocoRepository groupProductFoco,
      GroupProductIpClientRepository groupProductIpClient,
      GroupProductVolumenRepository2 groupProductVolumen,
      GroupProductSourceEntityRepository groupProductSourceEntity,
      GroupProductSourceRepository groupProductSource,
      GroupProductArticuloRepository groupProductArticulo, AxPicServiceDPlus axPicService,
      updaterutils.UpdaterUtils updaterUtils) {
    // A non-null module result passes straight through; null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoverageUpdater(groupProductIpCliente, groupProductRepository, groupProductCobertura, foco, groupProductFoco, groupProductIpClient, groupProductVolumen, groupProductSourceEntity, groupProductSource, groupProductArticulo, axPicService, updaterUtils));
  }
}
