/*
 * Assembles a HistoricalOperationOrderListUseCase through the AppModule from nine collaborators.
 * These are the order and article repositories, the order controller, a sync service, the data
 * cache, the tax and combo-item repositories, and two discount sources. The constructor and create
 * keep one provider per input, and get() resolves all nine in field order and passes them to the
 * static proxy. The proxy calls provideHistoricalOperationOrderListUseCase in the same order and
 * throws NullPointerException if the module returns null.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.domain.orders.HistoricalOperationOrderListUseCase;

import comboitem.ComboItemPedidoRepository;

import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.SyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import orderdiscount.OrderItemDiscountRepository;

import javax.inject.Provider;

import app.repository2.ArticuloRepository;
import app.repository2.PedidoRepository;

import orders.tax.TaxRepository;

public final class HistoricalOperationOrderListUseCaseFactory implements Factory<HistoricalOperationOrderListUseCase> {
  public final AppModule component;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  /**
   * The same LazyDataCache type is also taken by BancoDaoFactory, ReciboDaoFactory,
   * GaltaRenSourceFactory and CobranzasFacturasPDVUseCaseFactory.
   */
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  /**
   * SyncService is also taken by HomeUseCaseFactory, where it is the eighth argument rather than
   * the fourth.
   */
  public final Provider<SyncService> syncServiceProvider;

  public final Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider;

  public final Provider<TaxRepository> taxRepositoryProvider;

  /**
   * Supplies the ComboItemPedidoRepository, which the module receives as comboItmRepo in seventh
   * position.
   */
  public final Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  /**
   * Two discount inputs reach the use case. OrderItemDiscountRepository comes via
   * orderItemDiscountRepositoryProvider and DiscountDataSource comes through here, as separate
   * parameters.
   */
  public final Provider<DiscountDataSource> discountProvider;

  /**
   * The providers are only stored here and none is called, so no input is built until get() runs.
   */
  public HistoricalOperationOrderListUseCaseFactory(AppModule component,
      Provider<PedidoRepository> pedidoRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider, Provider<SyncService> syncServiceProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<DiscountDataSource> discountProvider) {
    this.component = component;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.orderItemDiscountRepositoryProvider = orderItemDiscountRepositoryProvider;
    this.taxRepositoryProvider = taxRepositoryProvider;
    this.comboItemPedidoRepositoryProvider = comboItemPedidoRepositoryProvider;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    // discountProvider is assigned last, matching its final position in both get() and the module
    // call.
    this.discountProvider = discountProvider;
  }

  @Override
  public HistoricalOperationOrderListUseCase get() {
    // All nine providers are resolved on each call before the module is reached. If one throws,
    // the later ones are skipped and no use case is built.
    return proxyProvideHistoricalOperationOrderListUseCase(component, pedidoRepositoryProvider.get(), lazyDataCacheProvider.get(), pedidoControllerProvider.get(), syncServiceProvider.get(), orderItemDiscountRepositoryProvider.get(), taxRepositoryProvider.get(), comboItemPedidoRepositoryProvider.get(), articuloRepositoryProvider.get(), discountProvider.get());
  }

  public static HistoricalOperationOrderListUseCaseFactory create(AppModule component,
      Provider<PedidoRepository> pedidoRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider, Provider<SyncService> syncServiceProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<DiscountDataSource> discountProvider) {
    return new HistoricalOperationOrderListUseCaseFactory(component, pedidoRepositoryProvider, lazyDataCacheProvider, pedidoControllerProvider, syncServiceProvider, orderItemDiscountRepositoryProvider, taxRepositoryProvider, comboItemPedidoRepositoryProvider, articuloRepositoryProvider, discountProvider);
  }

  /**
   * Parameter names such as pedidoSource and disSource differ from the field names. Only position
   * and type tie each value to the module call.
   */
  public static HistoricalOperationOrderListUseCase proxyProvideHistoricalOperationOrderListUseCase(
      AppModule instance, PedidoRepository pedidoRepository, LazyDataCache dataCache,
      PedidoController pedidoSource, SyncService syncSource, OrderItemDiscountRepository disSource,
      TaxRepository taxRepository, ComboItemPedidoRepository comboItmRepo,
      ArticuloRepository articuloRepository, DiscountDataSource discountSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoricalOperationOrderListUseCase(pedidoRepository, dataCache, pedidoSource, syncSource, disSource, taxRepository, comboItmRepo, articuloRepository, discountSource));
  }
}
