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

/**
 * Supplies MainUseCase through AppModule.provideMainUseCase from six provided dependencies.
 */
public final class MainUseCase_Factory implements Factory<MainUseCase> {
  public final AppModule module;

  /**
   * The numbered provider names follow argument position: first is PedidoRepository, second the
   * discount repository, third TaxRepository, fourth the combo repository, last SyncService.
   */
  public final Provider<PedidoRepository> firstProvider;

  public final Provider<OrderItemDiscountRepository> secondProvider;

  public final Provider<TaxRepository> thirdProvider;

  public final Provider<ComboItemPedidoRepository> fourthProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<SyncService> lastProvider;

  public MainUseCase_Factory(AppModule module, Provider<PedidoRepository> firstProvider,
      Provider<OrderItemDiscountRepository> secondProvider,
      Provider<TaxRepository> thirdProvider,
      Provider<ComboItemPedidoRepository> fourthProvider,
      Provider<PedidoController> pedidoControllerProvider, Provider<SyncService> lastProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.lastProvider = lastProvider;
  }

  @Override
  public MainUseCase get() {
    // Providers are resolved left to right in this order on every call. No instance is cached
    // here.
    return provideInstance(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), pedidoControllerProvider.get(), lastProvider.get());
  }

  public static MainUseCase_Factory create(AppModule module,
      Provider<PedidoRepository> firstProvider,
      Provider<OrderItemDiscountRepository> secondProvider,
      Provider<TaxRepository> thirdProvider,
      Provider<ComboItemPedidoRepository> fourthProvider,
      Provider<PedidoController> pedidoControllerProvider, Provider<SyncService> lastProvider) {
    return new MainUseCase_Factory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, pedidoControllerProvider, lastProvider);
  }

  public static MainUseCase provideInstance(AppModule module,
      PedidoRepository pedidosRepository, OrderItemDiscountRepository orderItemDiscountRepository,
      TaxRepository ralraVikRepository,
      ComboItemPedidoRepository comboItemPedidoRepository, PedidoController pedidoController,
      SyncService syncService) {
    // Throws NullPointerException if the module method returns null, so MainUseCase is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(module.provideMainUseCase(pedidosRepository, orderItemDiscountRepository, ralraVikRepository, comboItemPedidoRepository, pedidoController, syncService));
  }
}
