package com.fenmelor.pic.di;

import com.fenmelor.pic.update.clientroute.RouteDownloader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository2.RouteRepository;

import javax.inject.Provider;

/**
 * Builds RouteDownloader from a RouteRepository and updaterutils.UpdaterUtils via
 * AppModule.provideRouteDownloader. UseCaseParameters4 produces RouteRepository, so it fits as the
 * first provider.
 */
public final class RouteDownloaderFactory implements Factory<RouteDownloader> {
    public final AppModule appComponent;
    public final Provider<RouteRepository> routeRepositoryProvider;
    public final Provider<updaterutils.UpdaterUtils> updaterUtilsProvider;

    public RouteDownloaderFactory(AppModule appComponent, Provider<RouteRepository> provider, Provider<updaterutils.UpdaterUtils> provider2) {
        this.appComponent = appComponent;
        this.routeRepositoryProvider = provider;
        this.updaterUtilsProvider = provider2;
    }

    public static RouteDownloaderFactory create(AppModule appComponent, Provider<RouteRepository> provider, Provider<updaterutils.UpdaterUtils> provider2) {
        return new RouteDownloaderFactory(appComponent, provider, provider2);
    }

    public static RouteDownloader provideInstance(AppModule appComponent, RouteRepository routeRepository, updaterutils.UpdaterUtils updaterUtils) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideClientRouteUpdater(routeRepository, updaterUtils));
    }

    @Override // javax.inject.Provider
    public RouteDownloader get() {
        // The route repository is fetched before updaterutils.UpdaterUtils, and both are fetched on every call.
        return provideInstance(this.appComponent, this.routeRepositoryProvider.get(), this.updaterUtilsProvider.get());
    }
}
