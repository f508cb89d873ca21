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

/**
 * Assembles HistoricalOperationOrderListUseCase from nine sources handed to the component's
 * provideHistoricalOperationOrderListUseCase.
 */
public final class HistoricalOperationOrderListUseCaseFactory implements Factory<HistoricalOperationOrderListUseCase> {
  public final AppModule component;

  /**
   * This feeds the PedidoRepository argument. The numbered providers after it follow constructor
   * order and imply no ranking.
   */
  public final Provider<PedidoRepository> orderProvider;

  public final Provider<LazyDataCache> firstOrderProvider;

  public final Provider<PedidoController> secondOrderProvider;

  public final Provider<SyncService> thirdOrderProvider;

  public final Provider<OrderItemDiscountRepository> fourthOrderProvider;

  public final Provider<TaxRepository> fifthOrderProvider;

  public final Provider<ComboItemPedidoRepository> sixthOrderProvider;

  public final Provider<ArticuloRepository> seventhOrderProvider;

  /**
   * Two discount inputs reach the use case. OrderItemDiscountRepository comes via
   * fourthOrderProvider and DiscountDataSource comes through here, as separate parameters.
   */
  public final Provider<DiscountDataSource> discountProvider;

  public HistoricalOperationOrderListUseCaseFactory(AppModule component,
      Provider<PedidoRepository> orderProvider, Provider<LazyDataCache> firstOrderProvider,
      Provider<PedidoController> secondOrderProvider, Provider<SyncService> thirdOrderProvider,
      Provider<OrderItemDiscountRepository> fourthOrderProvider,
      Provider<TaxRepository> fifthOrderProvider,
      Provider<ComboItemPedidoRepository> sixthOrderProvider,
      Provider<ArticuloRepository> seventhOrderProvider,
      Provider<DiscountDataSource> discountProvider) {
    this.component = component;
    this.orderProvider = orderProvider;
    this.firstOrderProvider = firstOrderProvider;
    this.secondOrderProvider = secondOrderProvider;
    this.thirdOrderProvider = thirdOrderProvider;
    this.fourthOrderProvider = fourthOrderProvider;
    this.fifthOrderProvider = fifthOrderProvider;
    this.sixthOrderProvider = sixthOrderProvider;
    this.seventhOrderProvider = seventhOrderProvider;
    this.discountProvider = discountProvider;
  }

  @Override
  public HistoricalOperationOrderListUseCase get() {
    // All nine providers are resolved before the use case is built, so an exception from any one
    // of them stops construction. None of the results is cached here.
    return proxyProvideHistoricalOperationOrderListUseCase(component, orderProvider.get(), firstOrderProvider.get(), secondOrderProvider.get(), thirdOrderProvider.get(), fourthOrderProvider.get(), fifthOrderProvider.get(), sixthOrderProvider.get(), seventhOrderProvider.get(), discountProvider.get());
  }

  public static HistoricalOperationOrderListUseCaseFactory create(AppModule component,
      Provider<PedidoRepository> orderProvider, Provider<LazyDataCache> firstOrderProvider,
      Provider<PedidoController> secondOrderProvider, Provider<SyncService> thirdOrderProvider,
      Provider<OrderItemDiscountRepository> fourthOrderProvider,
      Provider<TaxRepository> fifthOrderProvider,
      Provider<ComboItemPedidoRepository> sixthOrderProvider,
      Provider<ArticuloRepository> seventhOrderProvider,
      Provider<DiscountDataSource> discountProvider) {
    return new HistoricalOperationOrderListUseCaseFactory(component, orderProvider, firstOrderProvider, secondOrderProvider, thirdOrderProvider, fourthOrderProvider, fifthOrderProvider, sixthOrderProvider, seventhOrderProvider, discountProvider);
  }

  public static HistoricalOperationOrderListUseCase proxyProvideHistoricalOperationOrderListUseCase(
      AppModule instance, PedidoRepository pedidoRepository, LazyDataCache dataCache,
      PedidoController pedidoSource, SyncService syncSource, OrderItemDiscountRepository disSource,
      TaxRepository taxRepository, ComboItemPedidoRepository comboItmRepo,
      ArticuloRepository articuloRepository, DiscountDataSource discountSource) {
    // The parameter order must match provideHistoricalOperationOrderListUseCase exactly. Every
    // type is distinct, so a reorder is a compile error.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoricalOperationOrderListUseCase(pedidoRepository, dataCache, pedidoSource, syncSource, disSource, taxRepository, comboItmRepo, articuloRepository, discountSource));
  }
}
