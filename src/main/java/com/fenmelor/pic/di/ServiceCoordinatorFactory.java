/*
 * Wraps AppModule.provideRuleEngineSource as a Dagger Factory. Two Providers are stored at
 * construction, and each get() resolves both and passes them to the module through the static
 * provideServiceCoordinator, which throws NullPointerException on a null result. Nothing is
 * cached.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;

import app.repository2.QuariNiaLocalRepository;
import app.repository2.QuariNiaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns QuariNiaLocalRepository. It is built from the remote service and the
 * QuariNiaRepository type that ArticleCatalogFactory returns.
 */
public final class ServiceCoordinatorFactory implements Factory<QuariNiaLocalRepository> {
  public final AppModule module;

  /**
   * SyncServiceFactory and SyncUseCaseFactory also take a Provider of AxPicServiceDPlus.
   */
  public final Provider<AxPicServiceDPlus> serviceProvider;

  public final Provider<QuariNiaRepository> articleCatalogProvider;

  public ServiceCoordinatorFactory(AppModule module, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<QuariNiaRepository> articleCatalogProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.articleCatalogProvider = articleCatalogProvider;
  }

  @Override
  public QuariNiaLocalRepository get() {
    // The service is resolved before the repository; if either Provider throws, the module is not
    // called.
    return provideServiceCoordinator(module, serviceProvider.get(), articleCatalogProvider.get());
  }

  /**
   * Same as the constructor; every call makes a new factory.
   */
  public static  ServiceCoordinatorFactory create(AppModule module,
      Provider<AxPicServiceDPlus> serviceProvider,
      Provider<QuariNiaRepository> articleCatalogProvider) {
    return new ServiceCoordinatorFactory(module, serviceProvider, articleCatalogProvider);
  }

  public static QuariNiaLocalRepository provideServiceCoordinator(AppModule instance,
      AxPicServiceDPlus service, QuariNiaRepository articleCatalog) {
    return Preconditions.checkNotNullFromProvides(instance.provideRuleEngineSource(service, articleCatalog));
  }
}
