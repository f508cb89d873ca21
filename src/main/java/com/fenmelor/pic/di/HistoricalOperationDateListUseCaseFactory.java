/*
 * Dagger factory that gathers values from its nine providers on each get() and passes them,
 * together with the held AppModule, to a single module method that builds a
 * HistoricalOperationDateListUseCase. The constructor, create() and the static proxy all take the
 * dependencies in one fixed order that matches the module method's parameters. Because all nine
 * parameter types are distinct, a swapped argument fails to compile rather than binding the wrong
 * dependency. This class caches no result.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.SyncService;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.PedidoRepository;
import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.domain.orders.HistoricalOperationDateListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import orderdiscount.OrderItemDiscountRepository;
import orders.tax.TaxRepository;

/**
 * Produces a HistoricalOperationDateListUseCase from nine dependencies.
 */
public final class HistoricalOperationDateListUseCaseFactory implements Factory<HistoricalOperationDateListUseCase> {
  /**
   * Module instance whose provideHistoricalOperationDateListUseCase performs the construction;
   * this factory only supplies arguments.
   */
  public final AppModule module;

  /**
   * Each of the nine provider fields is read only in get(), so none of these dependencies is
   * created when the factory itself is constructed.
   */
  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<SyncService> syncServiceProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider;

  public final Provider<TaxRepository> taxRepositoryProvider;

  /**
   * Carries an app.repository2.ArticuloRepository although the field is named
   * dashboardingRepositoryProvider; its value is the eighth argument.
   */
  public final Provider<ArticuloRepository> dashboardingRepositoryProvider;

  public final Provider<DiscountDataSource> discountDataSourceProvider;

  /**
   * Stores the providers without calling them, taking them in the same order that create() and the
   * proxy method use.
   */
  public HistoricalOperationDateListUseCaseFactory(AppModule module,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ArticuloRepository> dashboardingRepositoryProvider,
      Provider<DiscountDataSource> discountDataSourceProvider) {
    this.module = module;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.orderItemDiscountRepositoryProvider = orderItemDiscountRepositoryProvider;
    this.taxRepositoryProvider = taxRepositoryProvider;
    this.dashboardingRepositoryProvider = dashboardingRepositoryProvider;
    this.discountDataSourceProvider = discountDataSourceProvider;
  }

  @Override
  public HistoricalOperationDateListUseCase get() {
    // All nine provider get() calls run left to right, the PedidoRepository first and the
    // DiscountDataSource last, before the module method runs; if any provider throws, the module
    // method is never called.
    return proxyProvideHistoricalOperationDateListUseCase(module, pedidoRepositoryProvider.get(), lazyDataCacheProvider.get(), pedidoControllerProvider.get(), syncServiceProvider.get(), appPreferencesRepositoryProvider.get(), orderItemDiscountRepositoryProvider.get(), taxRepositoryProvider.get(), dashboardingRepositoryProvider.get(), discountDataSourceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same ten arguments in the same
   * order.
   */
  public static HistoricalOperationDateListUseCaseFactory create(AppModule module,
      Provider<PedidoRepository> pedidoRepositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ArticuloRepository> dashboardingRepositoryProvider,
      Provider<DiscountDataSource> discountDataSourceProvider) {
    return new HistoricalOperationDateListUseCaseFactory(module, pedidoRepositoryProvider, lazyDataCacheProvider, pedidoControllerProvider, syncServiceProvider, appPreferencesRepositoryProvider, orderItemDiscountRepositoryProvider, taxRepositoryProvider, dashboardingRepositoryProvider, discountDataSourceProvider);
  }

  public static HistoricalOperationDateListUseCase proxyProvideHistoricalOperationDateListUseCase(
      AppModule instance, PedidoRepository pedidoRepository, LazyDataCache lazyDataCache,
      PedidoController pedidoController, SyncService syncService,
      AppPreferencesRepository appPreferencesRepository, OrderItemDiscountRepository orderItemDiscountRepository,
      TaxRepository taxRepository, ArticuloRepository dashboardingRepository,
      DiscountDataSource discountDataSource) {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null and otherwise returns the use case unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoricalOperationDateListUseCase(pedidoRepository, lazyDataCache, pedidoController, syncService, appPreferencesRepository, orderItemDiscountRepository, taxRepository, dashboardingRepository, discountDataSource));
  }
}
