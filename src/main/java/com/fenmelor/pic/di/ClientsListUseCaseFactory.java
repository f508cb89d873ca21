/*
 * Builds ClientsListUseCase through AppModule.provideClientsListUseCase from nine dependencies:
 * client and order repositories, preferences, item discounts, taxes, combo items, the order
 * controller, the sync service and the data cache. Each dependency sits behind its own provider,
 * which is stored at construction and resolved only when get() runs. get() hands the resolved
 * values to the static newInstance, which forwards them unchanged and rejects a null result.
 * Nothing here caches, so each get() returns whatever the module produces for a fresh round of
 * provider lookups.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.SyncService;
import app.repository2.AppPreferencesRepository;
import com.fenmelor.pic.data.repositories.ClienteRepositoryImpl;
import com.fenmelor.pic.data.repositories.PedidosRepository;
import com.fenmelor.pic.domain.ClientsListUseCase;
import comboitem.ComboItemPedidoRepository;
import orderdiscount.OrderItemDiscountRepository;
import orders.tax.TaxRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientsListUseCaseFactory implements dagger.internal.Factory<ClientsListUseCase> {
  /**
   * The instance whose provideClientsListUseCase is called; it is the only input that is not a
   * provider.
   */
  public final AppModule module;

  /**
   * Requested as the concrete ClienteRepositoryImpl class, not as either of the ClienteRepository
   * types that other factories here use.
   */
  public final Provider<ClienteRepositoryImpl> clienteRepositoryImplProvider;

  public final Provider<PedidosRepository> pedidosRepositoryProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider;

  public final Provider<TaxRepository> taxRepositoryProvider;

  public final Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<SyncService> syncServiceProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  /**
   * Stores the ten references as given, without null checks; a null provider or module fails only
   * later, when get() dereferences it.
   */
  public ClientsListUseCaseFactory(AppModule module,
      Provider<ClienteRepositoryImpl> clienteRepositoryImplProvider,
      Provider<PedidosRepository> pedidosRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<SyncService> syncServiceProvider, Provider<LazyDataCache> lazyDataCacheProvider) {
    this.module = module;
    this.clienteRepositoryImplProvider = clienteRepositoryImplProvider;
    this.pedidosRepositoryProvider = pedidosRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.orderItemDiscountRepositoryProvider = orderItemDiscountRepositoryProvider;
    this.taxRepositoryProvider = taxRepositoryProvider;
    this.comboItemPedidoRepositoryProvider = comboItemPedidoRepositoryProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
  }

  /**
   * Static entry point that does the same as the constructor. Its parameter order must match the
   * constructor's, because all ten values are passed by position.
   */
  public static ClientsListUseCaseFactory create(AppModule module,
      Provider<ClienteRepositoryImpl> clienteRepositoryImplProvider,
      Provider<PedidosRepository> pedidosRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepositoryProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<ComboItemPedidoRepository> comboItemPedidoRepositoryProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<SyncService> syncServiceProvider, Provider<LazyDataCache> lazyDataCacheProvider) {
    return new ClientsListUseCaseFactory(module, clienteRepositoryImplProvider, pedidosRepositoryProvider, appPreferencesRepositoryProvider, orderItemDiscountRepositoryProvider, taxRepositoryProvider, comboItemPedidoRepositoryProvider, pedidoControllerProvider, syncServiceProvider, lazyDataCacheProvider);
  }

  public static ClientsListUseCase newInstance(AppModule module,
      ClienteRepositoryImpl clienteRepositoryImpl, PedidosRepository pedidosRepository,
      AppPreferencesRepository appPreferencesRepository,
      OrderItemDiscountRepository orderItemDiscountRepository, TaxRepository taxRepository,
      ComboItemPedidoRepository comboItemPedidoRepository, PedidoController pedidoController,
      SyncService syncService, LazyDataCache lazyDataCache) {
    // Arguments pass straight through in the module method's order; checkNotNullFromProvides
    // throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideClientsListUseCase(clienteRepositoryImpl, pedidosRepository, appPreferencesRepository, orderItemDiscountRepository, taxRepository, comboItemPedidoRepository, pedidoController, syncService, lazyDataCache));
  }

  @Override
  public ClientsListUseCase get() {
    // The nine providers are queried left to right, so a provider that throws stops the later ones
    // from being asked, and the module is not called.
    return newInstance(module, clienteRepositoryImplProvider.get(), pedidosRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), orderItemDiscountRepositoryProvider.get(), taxRepositoryProvider.get(), comboItemPedidoRepositoryProvider.get(), pedidoControllerProvider.get(), syncServiceProvider.get(), lazyDataCacheProvider.get());
  }
}
