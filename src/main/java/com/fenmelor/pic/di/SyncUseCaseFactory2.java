/*
 * Supplies the order controller. The constructor stores the module with providers for orders,
 * order items and articles. get() resolves them in that sequence, and the static provideInstance
 * asks AppModule.providePedidoController to build the controller. The factory holds no controller
 * between calls, so every get() reaches the module again.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.PedidoController;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;

import javax.inject.Provider;

/**
 * Supplies PedidoController from AppModule.providePedidoController.
 */
@SuppressWarnings("ALL")
public final class SyncUseCaseFactory2 implements Factory<PedidoController> {
    public final AppModule component;
    public final Provider<PedidoRepository> pedidoRepositoryProvider;
    public final Provider<PedidoItemRepository> pedidoItemRepositoryProvider;
    /**
     * Fully qualified app.repository2.ArticuloRepository, not the app.dao type with the same
     * simple name that DPlusRepositoryFactory uses. The two are different types, so mixing them up
     * fails to compile.
     */
    public final Provider<app.repository2.ArticuloRepository> articuloRepositoryProvider;

    /**
     * All three provider types differ, so passing arguments in the wrong order is a compile error
     * rather than a miswired controller.
     */
    public SyncUseCaseFactory2(AppModule componentModule, Provider<PedidoRepository> pedidoRepositoryProvider, Provider<PedidoItemRepository> pedidoItemRepositoryProvider, Provider<app.repository2.ArticuloRepository> articuloRepositoryProvider) {
        this.component = componentModule;
        this.pedidoRepositoryProvider = pedidoRepositoryProvider;
        this.pedidoItemRepositoryProvider = pedidoItemRepositoryProvider;
        this.articuloRepositoryProvider = articuloRepositoryProvider;
    }

    public static SyncUseCaseFactory2 create(AppModule componentModule, Provider<PedidoRepository> pedidoRepositoryProvider, Provider<PedidoItemRepository> pedidoItemRepositoryProvider, Provider<app.repository2.ArticuloRepository> articuloRepositoryProvider) {
        return new SyncUseCaseFactory2(componentModule, pedidoRepositoryProvider, pedidoItemRepositoryProvider, articuloRepositoryProvider);
    }

    public static PedidoController provideInstance(AppModule componentModule, PedidoRepository pedidoRepository, PedidoItemRepository pedidoItemRepository, app.repository2.ArticuloRepository articuloRepository) {
        // Order is PedidoRepository, PedidoItemRepository, app.repository2.ArticuloRepository. A null controller
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentModule.providePedidoController(pedidoRepository, pedidoItemRepository, articuloRepository));
    }

    @Override // javax.inject.Provider
    public PedidoController get() {
        // A throwing provider stops evaluation, so the later providers and the module are not
        // called.
        return provideInstance(component, pedidoRepositoryProvider.get(), pedidoItemRepositoryProvider.get(), articuloRepositoryProvider.get());
    }
}
