/*
 * Supplies a NotVendorUpdateFetcher assembled from ten dependencies. These are the Ped360 service,
 * settings, order and order-item repositories, item discounts, taxes, the sync service, the lazy
 * data cache, the order controller and a response parser. Construction stores the AppModule and
 * the ten Provider handles without calling any of them. get() resolves each handle once and passes
 * the values to the static providePed360UseCase. That method calls
 * AppModule.provideDownloadOrders360Source and rejects a null result. Every get() repeats the full
 * resolution.
 */
package com.fenmelor.pic.di;

import app.repository2.NotVendorUpdateFetcher;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;
import app.data.LazyDataCache;
import app.data.PedidoController;
import com.fenmelor.pic.services.AxPicServicePed360;
import com.fenmelor.pic.util.ResponseParser;
import orderdiscount.OrderItemDiscountRepository;
import orders.tax.TaxRepository;
import app.data.SyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a NotVendorUpdateFetcher through provideDownloadOrders360Source using ten dependencies.
 */
public final class Ped360UseCaseFactory implements Factory<NotVendorUpdateFetcher> {
  public final AppModule module;

  public final Provider<AxPicServicePed360> ped360ServiceProvider;

  public final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Named orderRepositoryProvider but typed Provider<PedidoRepository>. It feeds the
   * orderRepository argument of provideDownloadOrders360Source.
   */
  public final Provider<PedidoRepository> orderRepositoryProvider;

  public final Provider<PedidoItemRepository> pedidoItemRepositoryProvider;

  public final Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider;

  public final Provider<TaxRepository> taxRepositoryProvider;

  public final Provider<SyncService> syncServiceProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<ResponseParser> responseParserProvider;

  public Ped360UseCaseFactory(AppModule module,
      Provider<AxPicServicePed360> ped360ServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PedidoRepository> orderRepositoryProvider,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider, Provider<TaxRepository> taxRepositoryProvider,
      Provider<SyncService> syncServiceProvider, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider, Provider<ResponseParser> responseParserProvider) {
    this.module = module;
    this.ped360ServiceProvider = ped360ServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.pedidoItemRepositoryProvider = pedidoItemRepositoryProvider;
    this.orderItemDiscountRepositoryProvider = orderItemDiscountRepositoryProvider;
    this.taxRepositoryProvider = taxRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.responseParserProvider = responseParserProvider;
  }

  public static Ped360UseCaseFactory create(AppModule module,
      Provider<AxPicServicePed360> ped360ServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PedidoRepository> orderRepositoryProvider,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider, Provider<TaxRepository> taxRepositoryProvider,
      Provider<SyncService> syncServiceProvider, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider, Provider<ResponseParser> responseParserProvider) {
    return new Ped360UseCaseFactory(module, ped360ServiceProvider, settingRepositoryProvider, orderRepositoryProvider, pedidoItemRepositoryProvider, orderItemDiscountRepositoryProvider, taxRepositoryProvider, syncServiceProvider, lazyDataCacheProvider, pedidoControllerProvider, responseParserProvider);
  }

  public static NotVendorUpdateFetcher providePed360UseCase(AppModule module,
      AxPicServicePed360 ped, SettingRepository settingRepository,
      PedidoRepository orderRepository, PedidoItemRepository pedidoItemRepository,
      OrderItemDiscountRepository orderItemDiscountRepository, TaxRepository taxRepository, SyncService syncService,
      LazyDataCache lazyDataCache, PedidoController pedidoController, ResponseParser responseParser) {
    // The ten values reach provideDownloadOrders360Source in the same order they are received,
    // service first and response parser last. A null return throws NullPointerException here
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadOrders360Source(ped, settingRepository, orderRepository, pedidoItemRepository, orderItemDiscountRepository, taxRepository, syncService, lazyDataCache, pedidoController, responseParser));
  }

  @Override
  public NotVendorUpdateFetcher get() {
    // Java evaluates these ten provider calls left to right. The Ped360 service is therefore
    // resolved first and the response parser last, each once per get(). If any provider throws,
    // the ones after it are never asked and the module method is not called.
    return providePed360UseCase(module, ped360ServiceProvider.get(), settingRepositoryProvider.get(), orderRepositoryProvider.get(), pedidoItemRepositoryProvider.get(), orderItemDiscountRepositoryProvider.get(), taxRepositoryProvider.get(), syncServiceProvider.get(), lazyDataCacheProvider.get(), pedidoControllerProvider.get(), responseParserProvider.get());
  }
}
