/*
 * Supplies ClientRouteRepository from the module's parameterless provideClientRouteDao, with no
 * dependency other than the AppModule.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.ClientRouteRepository;

public final class ReportesParameters implements Factory<ClientRouteRepository> {
    public final AppModule appComponent;

    public ReportesParameters(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static ReportesParameters create(AppModule appComponent) {
        return new ReportesParameters(appComponent);
    }

    public static ClientRouteRepository provideInstance(AppModule appComponent) {
        // A null from the module raises NullPointerException. UseCaseParameters4 takes this type
        // as its second provider.
        return Preconditions.checkNotNullFromProvides(appComponent.provideClientRouteDao());
    }

    @Override // javax.inject.Provider
    public ClientRouteRepository get() {
        // Calls the module again on every get().
        return provideInstance(this.appComponent);
    }
}
