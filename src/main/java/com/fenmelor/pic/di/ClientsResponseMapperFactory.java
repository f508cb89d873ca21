package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mapper.ClientsResponseMapper;

/**
 * Supplies ClientsResponseMapper from AppModule.provideClientsResponseMapper. No instance is held,
 * so each get() asks the module again.
 */
public final class ClientsResponseMapperFactory implements Factory<ClientsResponseMapper> {
    public final AppModule appComponent;

    /**
     * A null module is stored unchecked and fails only when get() runs.
     */
    public ClientsResponseMapperFactory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static ClientsResponseMapperFactory create(AppModule appComponent) {
        return new ClientsResponseMapperFactory(appComponent);
    }

    public static ClientsResponseMapper provideInstance(AppModule appComponent) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideClientsResponseMapper());
    }

    @Override // javax.inject.Provider
    public ClientsResponseMapper get() {
        return provideInstance(this.appComponent);
    }
}
