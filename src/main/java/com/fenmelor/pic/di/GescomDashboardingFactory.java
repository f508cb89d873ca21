/*
 * Dagger factory that, on every get(), resolves a GescomDashboardingService, a LazyDataCache and
 * the app.dao ArticuloRepository, then lets the held AppModule combine them into the
 * app.repository2 ArticuloRepository. The two ArticuloRepository types differ only by package, so
 * swapping the imported name for the fully qualified one would change which binding is requested.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.GescomDashboardingService;

import javax.inject.Provider;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an app.repository2.ArticuloRepository built by AppModule.provideArticuloSource. The
 * DAO input is a different type with the same simple name, app.dao.ArticuloRepository, so it is
 * always written fully qualified.
 */
public final class GescomDashboardingFactory implements Factory<ArticuloRepository> {
  public final AppModule module;

  public final Provider<GescomDashboardingService> gescomDashboardingServiceProvider;

  /**
   * Named localStore but typed LazyDataCache; it feeds the second argument of
   * provideArticuloSource.
   */
  public final Provider<LazyDataCache> localStoreProvider;

  public final Provider<app.dao.ArticuloRepository> articuloDaoProvider;

  public GescomDashboardingFactory(AppModule module,
      Provider<GescomDashboardingService> gescomDashboardingServiceProvider,
      Provider<LazyDataCache> localStoreProvider,
      Provider<app.dao.ArticuloRepository> articuloDaoProvider) {
    this.module = module;
    this.gescomDashboardingServiceProvider = gescomDashboardingServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.articuloDaoProvider = articuloDaoProvider;
  }

  @Override
  public ArticuloRepository get() {
    // Providers are resolved left to right: service, cache, then DAO, matching the parameter order
    // of provideArticuloSource.
    return proxyProvideGescomDashboarding(module, gescomDashboardingServiceProvider.get(), localStoreProvider.get(), articuloDaoProvider.get());
  }

  public static GescomDashboardingFactory create(AppModule module,
      Provider<GescomDashboardingService> gescomDashboardingServiceProvider,
      Provider<LazyDataCache> localStoreProvider,
      Provider<app.dao.ArticuloRepository> articuloDaoProvider) {
    return new GescomDashboardingFactory(module, gescomDashboardingServiceProvider, localStoreProvider, articuloDaoProvider);
  }

  public static ArticuloRepository proxyProvideGescomDashboarding(AppModule instance,
      GescomDashboardingService gescomDashboardingService, LazyDataCache localStore,
      app.dao.ArticuloRepository articuloDao) {
    // A null from provideArticuloSource is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideArticuloSource(gescomDashboardingService, localStore, articuloDao));
  }
}
