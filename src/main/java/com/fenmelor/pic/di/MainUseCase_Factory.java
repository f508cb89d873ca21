/*
 * Builds a MainUseCase for Dagger from six collaborators: the pedido, order item discount, tax and
 * combo item repositories, a PedidoController and a SyncService. get() asks each provider for one
 * value per call and passes them, with the stored AppModule, to provideInstance. provideInstance
 * calls AppModule.provideMainUseCase and rejects a null result. No instance is kept, so every
 * get() runs the module method again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.main.MainUseCase;

import app.data.PedidoController;
import app.data.SyncService;
import app.repository2.PedidoRepository;
import comboitem.ComboItemPedidoRepository;
import orderdiscount.OrderItemDiscountRepository;
import orders.tax.TaxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainUseCase_Factory implements Factory<MainUseCase> {
  public final AppModule module;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public final Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider;

  /**
   * Supplies the TaxRepository that provideInstance receives under the parameter name
   * ralraVikRepository.
   */
  public final Provider<TaxRepository> taxRepositoryProvider;

  public final Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<SyncService> syncServiceProvider;

  public MainUseCase_Factory(AppModule module, Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider,
      Provider<PedidoController> pedidoControllerProvider, Provider<SyncService> syncServiceProvider) {
    this.module = module;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.orderItemDiscountRepositoryProvider = orderItemDiscountRepositoryProvider;
    this.taxRepositoryProvider = taxRepositoryProvider;
    this.comboItemPedidoRepositoryProvider = comboItemPedidoRepositoryProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  @Override
  public MainUseCase get() {
    // Makes six provider calls per get(), in the order of provideInstance's parameters; if any of
    // them throws, the build stops before the module is called.
    return provideInstance(module, pedidoRepositoryProvider.get(), orderItemDiscountRepositoryProvider.get(), taxRepositoryProvider.get(), comboItemPedidoRepositoryProvider.get(), pedidoControllerProvider.get(), syncServiceProvider.get());
  }

  public static MainUseCase_Factory create(AppModule module,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider,
      Provider<PedidoController> pedidoControllerProvider, Provider<SyncService> syncServiceProvider) {
    return new MainUseCase_Factory(module, pedidoRepositoryProvider, orderItemDiscountRepositoryProvider, taxRepositoryProvider, comboItemPedidoRepositoryProvider, pedidoControllerProvider, syncServiceProvider);
  }

  public static MainUseCase provideInstance(AppModule module,
      PedidoRepository pedidosRepository, OrderItemDiscountRepository orderItemDiscountRepository,
      TaxRepository ralraVikRepository,
      ComboItemPedidoRepository comboItemPedidoRepository, PedidoController pedidoController,
      SyncService syncService) {
    // Arguments reach the module in the same order they arrive; a null MainUseCase throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMainUseCase(pedidosRepository, orderItemDiscountRepository, ralraVikRepository, comboItemPedidoRepository, pedidoController, syncService));
  }
}
