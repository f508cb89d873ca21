package com.fenmelor.pic.di;

import com.fenmelor.pic.services.GescomDashboardingService;

import javax.inject.Provider;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an app.repository2.ArticuloRepository built by AppModule.provideArticuloSource. The
 * remote input is a different type with the same simple name, app.dao.ArticuloRepository, so it is
 * always written fully qualified.
 */
public final class GescomDashboardingFactory implements Factory<ArticuloRepository> {
  public final AppModule module;

  public final Provider<GescomDashboardingService> gescomDashboardingServiceProvider;

  public final Provider<LazyDataCache> localStoreProvider;

  public final Provider<app.dao.ArticuloRepository> remoteApiProvider;

  public GescomDashboardingFactory(AppModule module,
      Provider<GescomDashboardingService> gescomDashboardingServiceProvider,
      Provider<LazyDataCache> localStoreProvider,
      Provider<app.dao.ArticuloRepository> remoteApiProvider) {
    this.module = module;
    this.gescomDashboardingServiceProvider = gescomDashboardingServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public ArticuloRepository get() {
    // Each call asks all three providers again, left to right. Whether instances are shared
    // depends on those providers, not on this factory.
    return proxyProvideGescomDashboarding(module, gescomDashboardingServiceProvider.get(), localStoreProvider.get(), remoteApiProvider.get());
  }

  public static GescomDashboardingFactory create(AppModule module,
      Provider<GescomDashboardingService> gescomDashboardingServiceProvider,
      Provider<LazyDataCache> localStoreProvider,
      Provider<app.dao.ArticuloRepository> remoteApiProvider) {
    return new GescomDashboardingFactory(module, gescomDashboardingServiceProvider, localStoreProvider, remoteApiProvider);
  }

  public static ArticuloRepository proxyProvideGescomDashboarding(AppModule instance,
      GescomDashboardingService gescomDashboardingService, LazyDataCache localStore,
      app.dao.ArticuloRepository remoteApi) {
    // Throws NullPointerException if the provide method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideArticuloSource(gescomDashboardingService, localStore, remoteApi));
  }
}
