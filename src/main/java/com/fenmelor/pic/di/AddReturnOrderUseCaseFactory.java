package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.SyncService;
import app.repository2.ArticuloRepository;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;
import com.fenmelor.pic.domain.orders.AddReturnOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AddReturnOrderUseCase from six dependencies.
 */
public final class AddReturnOrderUseCaseFactory implements Factory<AddReturnOrderUseCase> {
  public final AppModule module;

  public final Provider<PedidoItemRepository> orderRepositoryProvider;

  public final Provider<PedidoRepository> returnRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  public final Provider<SyncService> syncServiceProvider;

  public AddReturnOrderUseCaseFactory(AppModule module,
      Provider<PedidoItemRepository> orderRepositoryProvider,
      Provider<PedidoRepository> returnRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<PedidoController> pedidoControllerProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider, Provider<SyncService> syncServiceProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.returnRepositoryProvider = returnRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  public static AddReturnOrderUseCaseFactory create(AppModule module,
      Provider<PedidoItemRepository> orderRepositoryProvider,
      Provider<PedidoRepository> returnRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<PedidoController> pedidoControllerProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider, Provider<SyncService> syncServiceProvider) {
    return new AddReturnOrderUseCaseFactory(module, orderRepositoryProvider, returnRepositoryProvider, lazyDataCacheProvider, pedidoControllerProvider, articuloRepositoryProvider, syncServiceProvider);
  }

  /**
   * All six parameter types differ, so passing them in the wrong order fails to compile rather
   * than miswiring.
   */
  public static AddReturnOrderUseCase provideAddReturnOrderUseCase(AppModule module,
      PedidoItemRepository orderRepository, PedidoRepository returnRepository,
      LazyDataCache lazyDataCache, PedidoController pedidoController, ArticuloRepository articuloRepository,
      SyncService syncService) {
    // A null from provideAddReturnOrderUseCase throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAddReturnOrderUseCase(orderRepository, returnRepository, lazyDataCache, pedidoController, articuloRepository, syncService));
  }

  @Override
  public AddReturnOrderUseCase get() {
    // Each call asks all six providers again, left to right, and builds a new use case.
    return provideAddReturnOrderUseCase(module, orderRepositoryProvider.get(), returnRepositoryProvider.get(), lazyDataCacheProvider.get(), pedidoControllerProvider.get(), articuloRepositoryProvider.get(), syncServiceProvider.get());
  }
}
