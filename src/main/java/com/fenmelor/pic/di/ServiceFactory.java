package com.fenmelor.pic.di;

import app.calretix.CalreTixRepository;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns calretix.CalreTixRepository. It is built from the remote service and the
 * articleblockeddata type of the same simple name that ApiFactory returns, which is why the input
 * keeps its package prefix.
 */
public final class ServiceFactory implements dagger.internal.Factory<CalreTixRepository> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> axPicServiceProvider;

  public final Provider<app.calretix.CalreTixDaoImpl> calreTixRepositoryProvider;

  public ServiceFactory(AppModule module, Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<app.calretix.CalreTixDaoImpl> calreTixRepositoryProvider) {
    this.module = module;
    this.axPicServiceProvider = axPicServiceProvider;
    this.calreTixRepositoryProvider = calreTixRepositoryProvider;
  }

  public static ServiceFactory create(AppModule module,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<app.calretix.CalreTixDaoImpl> calreTixRepositoryProvider) {
    return new ServiceFactory(module, axPicServiceProvider, calreTixRepositoryProvider);
  }

  public static CalreTixRepository newInstance(AppModule module,
      AxPicServiceDPlus axPicService,
      app.calretix.CalreTixDaoImpl calreTixRepository) {
    // Argument order matches provideCalreTixSource: the service first, then the
    // articleblockeddata repository.
    return Preconditions.checkNotNullFromProvides(module.provideCalreTixSource(axPicService, calreTixRepository));
  }

  @Override
  public CalreTixRepository get() {
    return newInstance(module, axPicServiceProvider.get(), calreTixRepositoryProvider.get());
  }
}
