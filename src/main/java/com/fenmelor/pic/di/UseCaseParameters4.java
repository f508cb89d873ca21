/*
 * Supplies RouteRepository by passing an AxPicServiceDPlus and a ClientRouteRepository to the
 * module's provideClientRouteSource. get() fetches both from their providers each time and
 * delegates to provideInstance, which does the null check.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.ClientRouteRepository;
import app.repository2.RouteRepository;

import javax.inject.Provider;

public final class UseCaseParameters4 implements Factory<RouteRepository> {
    public final Provider<AxPicServiceDPlus> axPicServiceDPlusProvider;
    public final AppModule appComponent;
    public final Provider<ClientRouteRepository> clientRouteRepositoryProvider;

    /**
     * Parameter order is the service, then the client route repository, and ReportesParameters
     * produces the second type.
     */
    public UseCaseParameters4(AppModule appComponent, Provider<AxPicServiceDPlus> provider, Provider<ClientRouteRepository> provider2) {
        this.appComponent = appComponent;
        this.axPicServiceDPlusProvider = provider;
        this.clientRouteRepositoryProvider = provider2;
    }

    public static UseCaseParameters4 create(AppModule appComponent, Provider<AxPicServiceDPlus> provider, Provider<ClientRouteRepository> provider2) {
        return new UseCaseParameters4(appComponent, provider, provider2);
    }

    public static RouteRepository provideInstance(AppModule appComponent, AxPicServiceDPlus axPicServiceDPlus, ClientRouteRepository clientRouteRepository) {
        // A null result from provideClientRouteSource throws NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(appComponent.provideClientRouteSource(axPicServiceDPlus, clientRouteRepository));
    }

    @Override // javax.inject.Provider
    public RouteRepository get() {
        // The service is resolved before the route repository on every call, and no instance is
        // kept.
        return provideInstance(this.appComponent, this.axPicServiceDPlusProvider.get(), this.clientRouteRepositoryProvider.get());
    }
}
