/*
 * Supplies a FocosUseCase to Dagger. It holds the AppModule and providers for FocoRepository2,
 * GroupProductIpClientRepository, GroupProductFocoRepository and the repository2
 * ClienteRepository. Each get() resolves those providers in that order and passes them to
 * provideInstance, which calls provideFocosUseCase and null-checks the result.
 */
package com.fenmelor.pic.di;

import app.focos.repository.FocoRepository2;
import app.focos.repository.GroupProductFocoRepository;
import app.focos.repository.GroupProductIpClientRepository;
import com.fenmelor.pic.domain.focos.FocosUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds FocosUseCase from four repositories through provideFocosUseCase.
 */
public final class FocosUseCaseFactory implements Factory<FocosUseCase> {
  public final AppModule module;

  /**
   * Field name drops the 2 from FocoRepository2. The type is still FocoRepository2, passed first.
   */
  public final Provider<FocoRepository2> focoRepositoryProvider;

  /**
   * GroupProductIpClientRepository is the type PicServiceGatewayFactory produces.
   */
  public final Provider<GroupProductIpClientRepository> groupProductIpClientRepositoryProvider;

  public final Provider<GroupProductFocoRepository> groupProductFocoRepositoryProvider;

  /**
   * Fully qualified because it is the repository2 ClienteRepository, not the dao one.
   */
  public final Provider<app.repository2.ClienteRepository> clienteRepositoryProvider;

  public FocosUseCaseFactory(AppModule module,
      Provider<FocoRepository2> focoRepositoryProvider,
      Provider<GroupProductIpClientRepository> groupProductIpClientRepositoryProvider,
      Provider<GroupProductFocoRepository> groupProductFocoRepositoryProvider,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider) {
    this.module = module;
    this.focoRepositoryProvider = focoRepositoryProvider;
    this.groupProductIpClientRepositoryProvider = groupProductIpClientRepositoryProvider;
    this.groupProductFocoRepositoryProvider = groupProductFocoRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
  }

  public static FocosUseCaseFactory create(AppModule module,
      Provider<FocoRepository2> focoRepositoryProvider,
      Provider<GroupProductIpClientRepository> groupProductIpClientRepositoryProvider,
      Provider<GroupProductFocoRepository> groupProductFocoRepositoryProvider,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider) {
    return new FocosUseCaseFactory(module,focoRepositoryProvider,groupProductIpClientRepositoryProvider,groupProductFocoRepositoryProvider,clienteRepositoryProvider);
  }

  public static FocosUseCase provideInstance(AppModule module,
      FocoRepository2 focoRepository, GroupProductIpClientRepository groupProductIpClientRepository,
      GroupProductFocoRepository groupProductFocoRepository, app.repository2.ClienteRepository clienteRepository) {
    // The two group-product repositories are passed second and third: ip-client before foco. The
    // cliente repository goes last.
    return Preconditions.checkNotNullFromProvides(module.provideFocosUseCase(focoRepository, groupProductIpClientRepository, groupProductFocoRepository, clienteRepository));  }

  @Override
  public FocosUseCase get() {
    // Resolves all four providers afresh in declared order, then builds.
    return provideInstance(module, focoRepositoryProvider.get(),groupProductIpClientRepositoryProvider.get(),groupProductFocoRepositoryProvider.get(),clienteRepositoryProvider.get());
  }
}
