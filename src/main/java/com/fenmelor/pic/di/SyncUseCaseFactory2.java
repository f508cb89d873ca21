package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.PedidoController;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;

import javax.inject.Provider;

/**
 * Supplies PedidoController from AppModule.providePedidoController. Field names do not follow
 * types: localProvider yields PedidoItemRepository and remoteProvider yields app.repository2.ArticuloRepository.
 */
@SuppressWarnings("ALL")
public final class SyncUseCaseFactory2 implements Factory<PedidoController> {
    public final AppModule component;
    public final Provider<PedidoRepository> repositoryProvider;
    public final Provider<PedidoItemRepository> localProvider;
    public final Provider<app.repository2.ArticuloRepository> remoteProvider;

    public SyncUseCaseFactory2(AppModule componentModule, Provider<PedidoRepository> provider, Provider<PedidoItemRepository> provider2, Provider<app.repository2.ArticuloRepository> provider3) {
        this.component = componentModule;
        this.repositoryProvider = provider;
        this.localProvider = provider2;
        this.remoteProvider = provider3;
    }

    public static SyncUseCaseFactory2 create(AppModule componentModule, Provider<PedidoRepository> provider, Provider<PedidoItemRepository> provider2, Provider<app.repository2.ArticuloRepository> provider3) {
        return new SyncUseCaseFactory2(componentModule, provider, provider2, provider3);
    }

    public static PedidoController provideInstance(AppModule componentModule, PedidoRepository pedidoRepository, PedidoItemRepository pedidoItemRepository, app.repository2.ArticuloRepository articuloRepository) {
        // Order is PedidoRepository, PedidoItemRepository, app.repository2.ArticuloRepository. A null controller
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentModule.providePedidoController(pedidoRepository, pedidoItemRepository, articuloRepository));
    }

    @Override // javax.inject.Provider
    public PedidoController get() {
        // All three providers resolve on every call before the module method runs.
        return provideInstance(component, repositoryProvider.get(), localProvider.get(), remoteProvider.get());
    }
}
