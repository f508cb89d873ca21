/*
 * Exposes the module's parameterless provideClientsResponseMapper as a Dagger Factory for
 * app.mapper.ClientsResponseMapper.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies app.mapper.ClientsResponseMapper from AppModule.provideClientsResponseMapper. No instance is held,
 * so each get() asks the module again.
 */
public final class ClientsResponseMapperFactory implements Factory<app.mapper.ClientsResponseMapper> {
    /**
     * The only dependency, since the mapper needs no other inputs.
     */
    public final AppModule appComponent;

    public ClientsResponseMapperFactory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static ClientsResponseMapperFactory create(AppModule appComponent) {
        return new ClientsResponseMapperFactory(appComponent);
    }

    public static app.mapper.ClientsResponseMapper provideInstance(AppModule appComponent) {
        // A null return from the module becomes a NullPointerException here, so callers of get()
        // never receive null.
        return Preconditions.checkNotNullFromProvides(appComponent.provideClientsResponseMapper());
    }

    @Override // javax.inject.Provider
    public app.mapper.ClientsResponseMapper get() {
        return provideInstance(this.appComponent);
    }
}
