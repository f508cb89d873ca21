/*
 * Supplies a DetailsOrdersByClientUseCase by gathering order, client, cache, controller, discount,
 * tax, combo-item and sync dependencies. It passes them to
 * AppModule.provideDetailsOrdersByClientUseCase. The constructor and create() only store the
 * providers; nothing is resolved until get(). get() then fetches each dependency in field order
 * and delegates to provideInstance, which null-checks the module result. Adding a dependency means
 * changing the field list, the constructor, create(), both provideInstance signatures and get()
 * together, keeping the same position in each.
 */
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
 * provideDetailsOrdersByClientUseCase.
 */
public final class DetailsOrdersByClientUseCaseFactory implements Factory<DetailsOrdersByClientUseCase> {
  public final AppModule module;

  /**
   * Order repository, passed first to the module.
   */
  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  /**
   * This is the repository2 ClienteRepository. CorporateSyncUseCaseFactory uses the dao
   * ClienteRepository, which is a different type with the same simple name.
   */
  public final Provider<app.repository2.ClienteRepository> clienteRepositoryProvider;

  /**
   * The same LazyDataCache type that BillingRepositoryFactory consumes.
   */
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  /**
   * Comes from the orderdiscount package; passed fifth, after the PedidoController.
   */
  public final Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider;

  public final Provider<TaxRepository> taxRepositoryProvider;

  /**
   * Comes from the comboitem package; passed seventh, just before the SyncService.
   */
  public final Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider;

  /**
   * Last input, passed eighth.
   */
  public final Provider<SyncService> syncServiceProvider;

  public DetailsOrdersByClientUseCaseFactory(AppModule module,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider,
      Provider<SyncService> syncServiceProvider) {
    this.module = module;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.orderItemDiscountRepositoryProvider = orderItemDiscountRepositoryProvider;
    this.taxRepositoryProvider = taxRepositoryProvider;
    this.comboItemPedidoRepositoryProvider = comboItemPedidoRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  public static DetailsOrdersByClientUseCaseFactory create(AppModule module,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider,
      Provider<SyncService> syncServiceProvider) {
    return new DetailsOrdersByClientUseCaseFactory(module,pedidoRepositoryProvider,clienteRepositoryProvider,lazyDataCacheProvider,pedidoControllerProvider,orderItemDiscountRepositoryProvider,taxRepositoryProvider,comboItemPedidoRepositoryProvider,syncServiceProvider);
  }

  public static DetailsOrdersByClientUseCase provideInstance(AppModule module,
      PedidoRepository pedidoRepository, app.repository2.ClienteRepository clienteRepository,
      LazyDataCache lazyDataCache, PedidoController pedidoController,
      OrderItemDiscountRepository orderItemDiscountRepository, TaxRepository taxRepository,
      ComboItemPedidoRepository comboItemPedidoRepository, SyncService syncService) {
    // Arguments follow the field order exactly. A null result from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDetailsOrdersByClientUseCase(pedidoRepository, clienteRepository, lazyDataCache, pedidoController, orderItemDiscountRepository, taxRepository, comboItemPedidoRepository, syncService));  }

  @Override
  public DetailsOrdersByClientUseCase get() {
    // All eight providers are resolved left to right on every call. Nothing is cached between
    // calls by this factory.
    return provideInstance(module, pedidoRepositoryProvider.get(),clienteRepositoryProvider.get(),lazyDataCacheProvider.get(),pedidoControllerProvider.get(),orderItemDiscountRepositoryProvider.get(),taxRepositoryProvider.get(),comboItemPedidoRepositoryProvider.get(),syncServiceProvider.get());
  }
}
