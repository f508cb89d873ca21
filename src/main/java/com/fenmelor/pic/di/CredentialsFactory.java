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

    /**
     * Despite its name, this provider yields a PedidoRepository.
     */
    public final Provider<PedidoRepository> credentialsSource;

    public CredentialsFactory(AppModule component,
            Provider<PedidoRepository> credentialsSource) {
        this.component = component;
        this.credentialsSource = credentialsSource;
    }

    /**
     * Resolves the provider and calls the component on each request; nothing is cached here.
     */
    @Override
    public ZonaClienteRepository get() {
        return provideInstance(component, credentialsSource.get());
    }

    public static CredentialsFactory create(AppModule component,
            Provider<PedidoRepository> credentialsSource) {
        return new CredentialsFactory(component, credentialsSource);
    }

    public static ZonaClienteRepository provideInstance(AppModule component,
            PedidoRepository credentialsSource) {
        return Preconditions.checkNotNullFromProvides(component.provideClienteController(credentialsSource));
    }
}
