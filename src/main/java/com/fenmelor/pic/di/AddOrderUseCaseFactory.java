/*
 * Builds an AddOrderUseCase on request from an AppModule and nine providers. Each get() call takes
 * one value from every provider, in the order the parameters are declared. It passes those values
 * to the module's provideAddOrderUseCase and returns the result, or throws NullPointerException if
 * the module returns null. Nothing is cached here, so whether the use case or its inputs are
 * reused depends on the providers and the module. create and the static provideAddOrderUseCase let
 * callers build the factory, or the value, without the constructor or get().
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.orders.AddOrderUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.SyncService;
import orderdiscount.OrderItemDiscountRepository;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;
import orders.tax.TaxRepository;

import javax.inject.Provider;

/**
 * DI: ES: Factory para AddOrderUseCase.
 * EN: DI: Factory for AddOrderUseCase.
 */
public final class AddOrderUseCaseFactory implements Factory<AddOrderUseCase> {
  /**
   * Receiver of provideAddOrderUseCase; the same module instance serves every get() call for the
   * life of this factory.
   */
  public final AppModule module;

  /**
   * Read only inside get(), never at construction, so a repository is first requested when a use
   * case is first requested.
   */
  public final Provider<PedidoItemRepository> pedidoItemRepositoryProvider;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public final Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider;

  public final Provider<TaxRepository> taxRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  public final Provider<SyncService> syncServiceProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  /**
   * Only stores references and queries no provider; a null provider is not caught here and
   * surfaces as a NullPointerException when get() calls it.
   */
  public AddOrderUseCaseFactory(AppModule module,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.module = module;
    this.pedidoItemRepositoryProvider = pedidoItemRepositoryProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.orderItemDiscountRepositoryProvider = orderItemDiscountRepositoryProvider;
    this.taxRepositoryProvider = taxRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public AddOrderUseCase get() {
    // Java evaluates these arguments left to right, so pedidoItemRepositoryProvider is asked first
    // and appPreferencesRepositoryProvider last; if any provider throws, the later ones are not
    // asked and the module is never called.
    return provideAddOrderUseCase(module, pedidoItemRepositoryProvider.get(), pedidoRepositoryProvider.get(), orderItemDiscountRepositoryProvider.get(), taxRepositoryProvider.get(), lazyDataCacheProvider.get(), pedidoControllerProvider.get(), articuloRepositoryProvider.get(), syncServiceProvider.get(), appPreferencesRepositoryProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter order.
   */
  public static AddOrderUseCaseFactory create(AppModule module,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new AddOrderUseCaseFactory(module, pedidoItemRepositoryProvider, pedidoRepositoryProvider, orderItemDiscountRepositoryProvider, taxRepositoryProvider, lazyDataCacheProvider, pedidoControllerProvider, articuloRepositoryProvider, syncServiceProvider, appPreferencesRepositoryProvider);
  }

  /**
   * Static so that a caller already holding the nine resolved dependencies can get a checked use
   * case without a factory instance; get() goes through here too.
   */
  public static AddOrderUseCase provideAddOrderUseCase(AppModule instance,
      PedidoItemRepository pedidoItemRepository, PedidoRepository pedidoRepository,
      OrderItemDiscountRepository orderItemDiscountRepository, TaxRepository taxRepository,
      LazyDataCache lazyDataCache, PedidoController pedidoController,
      ArticuloRepository articuloRepository, SyncService syncService,
      AppPreferencesRepository appPreferencesRepository) {
    // checkNotNullFromProvides returns a non-null module result unchanged and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideAddOrderUseCase(pedidoItemRepository, pedidoRepository, orderItemDiscountRepository, taxRepository, lazyDataCache, pedidoController, articuloRepository, syncService, appPreferencesRepository));
  }
}
