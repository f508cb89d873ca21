package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.SyncService;
import orderdiscount.OrderItemDiscountRepository;
import app.repository2.PedidoRepository;
import com.fenmelor.pic.domain.DetailsOrdersByClientUseCase;
import orders.tax.TaxRepository;
import comboitem.ComboItemPedidoRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds DetailsOrdersByClientUseCase from eight dependencies through
 * provideDetailsOrdersByClientUseCase. Provider field names do not describe their types, so read
 * each Provider type parameter to know what it supplies.
 */
public final class DetailsOrdersByClientUseCaseFactory implements Factory<DetailsOrdersByClientUseCase> {
  public final AppModule module;

  public final Provider<PedidoRepository> facturacionGatewayProvider;

  public final Provider<app.repository2.ClienteRepository> focusGatewayProvider;

  public final Provider<LazyDataCache> detailsSourceProvider;

  public final Provider<PedidoController> ordersSourceProvider;

  /**
   * clientSourceProvider yields OrderItemDiscountRepository, priceSourceProvider yields
   * TaxRepository, and stockSourceProvider yields ComboItemPedidoRepository.
   */
  public final Provider<OrderItemDiscountRepository> clientSourceProvider;

  public final Provider<TaxRepository> priceSourceProvider;

  public final Provider<ComboItemPedidoRepository> stockSourceProvider;

  /**
   * Whatever its name says, this supplies the SyncService, the last argument.
   */
  public final Provider<SyncService> ordersRepositoryProvider;

  public DetailsOrdersByClientUseCaseFactory(AppModule module,
      Provider<PedidoRepository> facturacionGatewayProvider,
      Provider<app.repository2.ClienteRepository> focusGatewayProvider,
      Provider<LazyDataCache> detailsSourceProvider,
      Provider<PedidoController> ordersSourceProvider,
      Provider<OrderItemDiscountRepository> clientSourceProvider,
      Provider<TaxRepository> priceSourceProvider,
      Provider<ComboItemPedidoRepository> stockSourceProvider,
      Provider<SyncService> ordersRepositoryProvider) {
    this.module = module;
    this.facturacionGatewayProvider = facturacionGatewayProvider;
    this.focusGatewayProvider = focusGatewayProvider;
    this.detailsSourceProvider = detailsSourceProvider;
    this.ordersSourceProvider = ordersSourceProvider;
    this.clientSourceProvider = clientSourceProvider;
    this.priceSourceProvider = priceSourceProvider;
    this.stockSourceProvider = stockSourceProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  public static DetailsOrdersByClientUseCaseFactory create(AppModule module,
      Provider<PedidoRepository> facturacionGatewayProvider,
      Provider<app.repository2.ClienteRepository> focusGatewayProvider,
      Provider<LazyDataCache> detailsSourceProvider,
      Provider<PedidoController> ordersSourceProvider,
      Provider<OrderItemDiscountRepository> clientSourceProvider,
      Provider<TaxRepository> priceSourceProvider,
      Provider<ComboItemPedidoRepository> stockSourceProvider,
      Provider<SyncService> ordersRepositoryProvider) {
    return new DetailsOrdersByClientUseCaseFactory(module,facturacionGatewayProvider,focusGatewayProvider,detailsSourceProvider,ordersSourceProvider,clientSourceProvider,priceSourceProvider,stockSourceProvider,ordersRepositoryProvider);
  }

  public static DetailsOrdersByClientUseCase provideInstance(AppModule module,
      PedidoRepository pedidoRepository, app.repository2.ClienteRepository clienteRepository,
      LazyDataCache lazyDataCache, PedidoController pedidoController,
      OrderItemDiscountRepository orderItemDiscountRepository, TaxRepository taxRepository,
      ComboItemPedidoRepository comboItemPedidoRepository, SyncService syncService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDetailsOrdersByClientUseCase(pedidoRepository, clienteRepository, lazyDataCache, pedidoController, orderItemDiscountRepository, taxRepository, comboItemPedidoRepository, syncService));  }

  @Override
  public DetailsOrdersByClientUseCase get() {
    // The eight providers resolve left to right in provideInstance order. All types are distinct,
    // so a misordering fails to compile. If one provider throws, the later ones are never called.
    return provideInstance(module, facturacionGatewayProvider.get(),focusGatewayProvider.get(),detailsSourceProvider.get(),ordersSourceProvider.get(),clientSourceProvider.get(),priceSourceProvider.get(),stockSourceProvider.get(),ordersRepositoryProvider.get());
  }
}
