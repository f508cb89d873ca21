/*
 * Creates BeesPedidosViewModel instances for dependency injection. The constructor or create
 * stores two providers. Each get call resolves both providers, repository first, and hands the
 * results to newInstance, which calls the view model constructor. Callers that already hold both
 * dependencies can call newInstance directly.
 */
package com.fenmelor.pic.bees.pedidos;

import com.fenmelor.pic.domain.bees.BeesPedidosClientUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository2.ClienteRepository;

@SuppressWarnings("unchecked")
public final class BeesPedidosViewModelFactory implements Factory<BeesPedidosViewModel> {
    public final Provider<ClienteRepository> repositoryProvider;

    public final Provider<BeesPedidosClientUseCase> useCaseProvider;

    public BeesPedidosViewModelFactory(Provider<ClienteRepository> repositoryProvider,
                                        Provider<BeesPedidosClientUseCase> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public BeesPedidosViewModel get() {
        // Both providers are asked on every call, so each view model receives whatever they return
        // at that moment.
        return newInstance(repositoryProvider.get(), useCaseProvider.get());
    }

    public static BeesPedidosViewModelFactory create(
            Provider<ClienteRepository> repositoryProvider,
            Provider<BeesPedidosClientUseCase> useCaseProvider) {
        return new BeesPedidosViewModelFactory(repositoryProvider, useCaseProvider);
    }

    public static BeesPedidosViewModel newInstance(
            ClienteRepository repository,
            BeesPedidosClientUseCase useCase) {
        return new BeesPedidosViewModel(repository, useCase);
    }
}
