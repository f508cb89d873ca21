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
 * Supplies AddReturnOrderUseCase from six dependencies. Most field names do not describe their
 * types: stockProvider yields LazyDataCache, priceProvider PedidoController, customerProvider
 * ArticuloRepository and invoiceProvider SyncService.
 */
public final class AddReturnOrderUseCaseFactory implements Factory<AddReturnOrderUseCase> {
  public final AppModule module;

  public final Provider<PedidoItemRepository> orderRepositoryProvider;

  public final Provider<PedidoRepository> returnRepositoryProvider;

  public final Provider<LazyDataCache> stockProvider;

  public final Provider<PedidoController> priceProvider;

  public final Provider<ArticuloRepository> customerProvider;

  public final Provider<SyncService> invoiceProvider;

  public AddReturnOrderUseCaseFactory(AppModule module,
      Provider<PedidoItemRepository> orderRepositoryProvider,
      Provider<PedidoRepository> returnRepositoryProvider,
      Provider<LazyDataCache> stockProvider, Provider<PedidoController> priceProvider,
      Provider<ArticuloRepository> customerProvider, Provider<SyncService> invoiceProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.returnRepositoryProvider = returnRepositoryProvider;
    this.stockProvider = stockProvider;
    this.priceProvider = priceProvider;
    this.customerProvider = customerProvider;
    this.invoiceProvider = invoiceProvider;
  }

  public static AddReturnOrderUseCaseFactory create(AppModule module,
      Provider<PedidoItemRepository> orderRepositoryProvider,
      Provider<PedidoRepository> returnRepositoryProvider,
      Provider<LazyDataCache> stockProvider, Provider<PedidoController> priceProvider,
      Provider<ArticuloRepository> customerProvider, Provider<SyncService> invoiceProvider) {
    return new AddReturnOrderUseCaseFactory(module, orderRepositoryProvider, returnRepositoryProvider, stockProvider, priceProvider, customerProvider, invoiceProvider);
  }

  /**
   * All six parameter types differ, so passing them in the wrong order fails to compile rather
   * than miswiring.
   */
  public static AddReturnOrderUseCase provideAddReturnOrderUseCase(AppModule module,
      PedidoItemRepository orderRepository, PedidoRepository returnRepository,
      LazyDataCache stock, PedidoController price, ArticuloRepository customer,
      SyncService invoice) {
    // A null from provideAddReturnOrderUseCase throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAddReturnOrderUseCase(orderRepository, returnRepository, stock, price, customer, invoice));
  }

  @Override
  public AddReturnOrderUseCase get() {
    // Each call asks all six providers again, left to right, and builds a new use case.
    return provideAddReturnOrderUseCase(module, orderRepositoryProvider.get(), returnRepositoryProvider.get(), stockProvider.get(), priceProvider.get(), customerProvider.get(), invoiceProvider.get());
  }
}
