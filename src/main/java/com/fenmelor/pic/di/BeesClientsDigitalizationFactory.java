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
    public final AppModule component;
    public final Provider<ObviRelRepository> obviRelProvider;
    public final Provider<ClienteRepository> clienteRepositoryProvider;
    public final Provider<PedidoRepository> pedidoRepositoryProvider;

    public BeesClientsDigitalizationFactory(AppModule componentModule, Provider<ObviRelRepository> provider, Provider<ClienteRepository> provider2, Provider<PedidoRepository> provider3) {
        this.component = componentModule;
        this.obviRelProvider = provider;
        this.clienteRepositoryProvider = provider2;
        this.pedidoRepositoryProvider = provider3;
    }

    public static BeesClientsDigitalizationFactory create(AppModule componentModule, Provider<ObviRelRepository> provider, Provider<ClienteRepository> provider2, Provider<PedidoRepository> provider3) {
        return new BeesClientsDigitalizationFactory(componentModule, provider, provider2, provider3);
    }

    public static BeesClientsDigitalizationUseCase provideInstance(AppModule componentModule, ObviRelRepository obviRelRepository, ClienteRepository clienteRepository, PedidoRepository pedidoRepository) {
        // A null use case from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(componentModule.provideBeesClientsDigitalizationUseCase(obviRelRepository, clienteRepository, pedidoRepository));
    }

    @Override // javax.inject.Provider
    public BeesClientsDigitalizationUseCase get() {
        // Providers resolve on every call in the order ObviRelRepository, ClienteRepository,
        // PedidoRepository.
        return provideInstance(component, obviRelProvider.get(), clienteRepositoryProvider.get(), pedidoRepositoryProvider.get());
    }
}
