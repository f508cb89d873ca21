/*
 * Turns a Provider of PedidoRepository plus an AppModule instance into a ZonaClienteRepository on
 * each get(). provideInstance stays open to callers that already hold the repository.
 */
package com.fenmelor.pic.di;

import app.data.ZonaClienteRepository;
import app.repository2.PedidoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ZonaClienteRepository via AppModule.provideClienteController, whose only input is the
 * resolved PedidoRepository.
 */
public final class CredentialsFactory implements Factory<ZonaClienteRepository> {
    public final AppModule component;

    public final Provider<PedidoRepository> pedidoRepositoryProvider;

    public CredentialsFactory(AppModule component,
            Provider<PedidoRepository> pedidoRepositoryProvider) {
        this.component = component;
        this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    }

    @Override
    public ZonaClienteRepository get() {
        // The repository is fetched from its Provider on every call and no result is kept.
        // Repeated calls therefore reach the module method again.
        return provideInstance(component, pedidoRepositoryProvider.get());
    }

    public static CredentialsFactory create(AppModule component,
            Provider<PedidoRepository> pedidoRepositoryProvider) {
        return new CredentialsFactory(component, pedidoRepositoryProvider);
    }

    public static ZonaClienteRepository provideInstance(AppModule component,
            PedidoRepository pedidoRepository) {
        // A null from provideClienteController is raised as NullPointerException.
        return Preconditions.checkNotNullFromProvides(component.provideClienteController(pedidoRepository));
    }
}
