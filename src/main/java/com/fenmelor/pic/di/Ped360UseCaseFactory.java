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
 * The field names mostly do not describe their types: ped360RepositoryProvider yields
 * SettingRepository, cacheProvider OrderItemDiscountRepository, syncProvider TaxRepository,
 * stockProvider SyncService, priceProvider LazyDataCache, customerProvider PedidoController, and
 * utilProvider ResponseParser.
 */
public final class Ped360UseCaseFactory implements Factory<NotVendorUpdateFetcher> {
  public final AppModule module;

  public final Provider<AxPicServicePed360> ped360ServiceProvider;

  public final Provider<SettingRepository> ped360RepositoryProvider;

  public final Provider<PedidoRepository> orderRepositoryProvider;

  public final Provider<PedidoItemRepository> returnRepositoryProvider;

  public final Provider<OrderItemDiscountRepository> cacheProvider;

  public final Provider<TaxRepository> syncProvider;

  public final Provider<SyncService> stockProvider;

  public final Provider<LazyDataCache> priceProvider;

  public final Provider<PedidoController> customerProvider;

  public final Provider<ResponseParser> utilProvider;

  public Ped360UseCaseFactory(AppModule module,
      Provider<AxPicServicePed360> ped360ServiceProvider,
      Provider<SettingRepository> ped360RepositoryProvider,
      Provider<PedidoRepository> orderRepositoryProvider,
      Provider<PedidoItemRepository> returnRepositoryProvider,
      Provider<OrderItemDiscountRepository> cacheProvider, Provider<TaxRepository> syncProvider,
      Provider<SyncService> stockProvider, Provider<LazyDataCache> priceProvider,
      Provider<PedidoController> customerProvider, Provider<ResponseParser> utilProvider) {
    this.module = module;
    this.ped360ServiceProvider = ped360ServiceProvider;
    this.ped360RepositoryProvider = ped360RepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.returnRepositoryProvider = returnRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
    this.stockProvider = stockProvider;
    this.priceProvider = priceProvider;
    this.customerProvider = customerProvider;
    this.utilProvider = utilProvider;
  }

  public static Ped360UseCaseFactory create(AppModule module,
      Provider<AxPicServicePed360> ped360ServiceProvider,
      Provider<SettingRepository> ped360RepositoryProvider,
      Provider<PedidoRepository> orderRepositoryProvider,
      Provider<PedidoItemRepository> returnRepositoryProvider,
      Provider<OrderItemDiscountRepository> cacheProvider, Provider<TaxRepository> syncProvider,
      Provider<SyncService> stockProvider, Provider<LazyDataCache> priceProvider,
      Provider<PedidoController> customerProvider, Provider<ResponseParser> utilProvider) {
    return new Ped360UseCaseFactory(module, ped360ServiceProvider, ped360RepositoryProvider, orderRepositoryProvider, returnRepositoryProvider, cacheProvider, syncProvider, stockProvider, priceProvider, customerProvider, utilProvider);
  }

  /**
   * All ten parameter types differ, so an argument out of order fails to compile instead of
   * miswiring. Keep this list in step with the module method's parameter order.
   */
  public static NotVendorUpdateFetcher providePed360UseCase(AppModule module,
      AxPicServicePed360 ped, SettingRepository ped360Repository,
      PedidoRepository orderRepository, PedidoItemRepository returnRepository,
      OrderItemDiscountRepository cache, TaxRepository sync, SyncService stock,
      LazyDataCache price, PedidoController customer, ResponseParser util) {
    // checkNotNullFromProvides turns a null result into NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadOrders360Source(ped, ped360Repository, orderRepository, returnRepository, cache, sync, stock, price, customer, util));
  }

  @Override
  public NotVendorUpdateFetcher get() {
    // Nothing is cached: all ten providers are asked again on every call, in argument order.
    return providePed360UseCase(module, ped360ServiceProvider.get(), ped360RepositoryProvider.get(), orderRepositoryProvider.get(), returnRepositoryProvider.get(), cacheProvider.get(), syncProvider.get(), stockProvider.get(), priceProvider.get(), customerProvider.get(), utilProvider.get());
  }
}
