/*
 * Adapts AppModule.provideBeesClientsDigitalizationUseCase to Dagger's Factory interface. The
 * constructor stores the module and three providers. get() resolves each provider and passes the
 * results to the static provideInstance, which calls the module and rejects a null result. Nothing
 * is cached here, so each get() goes back to the module.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.bees.ObviRelRepository;
import com.fenmelor.pic.domain.bees.BeesClientsDigitalizationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository2.ClienteRepository;
import app.repository2.PedidoRepository;

import javax.inject.Provider;

/**
 * Builds BeesClientsDigitalizationUseCase from ObviRelRepository plus ClienteRepository and
 * PedidoRepository.
 */
@SuppressWarnings("ALL")
public final class BeesClientsDigitalizationFactory implements Factory<BeesClientsDigitalizationUseCase> {
    /**
     * The module that does the actual construction. Every get() needs it, and it is final, so it
     * never changes after construction.
     */
    public final AppModule component;
    public final Provider<ObviRelRepository> obviRelProvider;
    public final Provider<ClienteRepository> clienteRepositoryProvider;
    public final Provider<PedidoRepository> pedidoRepositoryProvider;

    public BeesClientsDigitalizationFactory(AppModule componentModule, Provider<ObviRelRepository> obviRelProvider, Provider<ClienteRepository> clienteRepositoryProvider, Provider<PedidoRepository> pedidoRepositoryProvider) {
        this.component = componentModule;
        this.obviRelProvider = obviRelProvider;
        this.clienteRepositoryProvider = clienteRepositoryProvider;
        this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    }

    /**
     * Static creation point that does the same as the constructor. It adds no checks, so a null
     * provider only shows up when get() runs.
     */
    public static BeesClientsDigitalizationFactory create(AppModule componentModule, Provider<ObviRelRepository> obviRelProvider, Provider<ClienteRepository> clienteRepositoryProvider, Provider<PedidoRepository> pedidoRepositoryProvider) {
        return new BeesClientsDigitalizationFactory(componentModule, obviRelProvider, clienteRepositoryProvider, pedidoRepositoryProvider);
    }

    /**
     * Static, so a caller that already holds the three repositories can build the use case without
     * a factory instance. checkNotNullFromProvides throws NullPointerException if the module
     * returns null, instead of passing the null on.
     */
    public static BeesClientsDigitalizationUseCase provideInstance(AppModule componentModule, ObviRelRepository obviRelRepository, ClienteRepository clienteRepository, PedidoRepository pedidoRepository) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideBeesClientsDigitalizationUseCase(obviRelRepository, clienteRepository, pedidoRepository));
    }

    @Override // javax.inject.Provider
    public BeesClientsDigitalizationUseCase get() {
        // Providers resolve on every call in the order ObviRelRepository, ClienteRepository,
        // PedidoRepository.
        return provideInstance(component, obviRelProvider.get(), clienteRepositoryProvider.get(), pedidoRepositoryProvider.get());
    }
}
