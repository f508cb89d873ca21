/*
 * Supplies an AddReturnOrderUseCase to the injection graph as a Dagger Factory. The constructor
 * and create() only store the AppModule and six Provider handles, and no dependency is resolved
 * until get() runs. get() asks each Provider for one instance and passes the six values to the
 * static provideAddReturnOrderUseCase. That method delegates to
 * AppModule.provideAddReturnOrderUseCase and rejects a null result. Nothing is cached, so each
 * get() repeats the whole chain.
 */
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
 * Supplies AddReturnOrderUseCase from six dependencies.
 */
public final class AddReturnOrderUseCaseFactory implements Factory<AddReturnOrderUseCase> {
  public final AppModule module;

  public final Provider<PedidoItemRepository> pedidoItemRepositoryProvider;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  public final Provider<SyncService> syncServiceProvider;

  public AddReturnOrderUseCaseFactory(AppModule module,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<PedidoController> pedidoControllerProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider, Provider<SyncService> syncServiceProvider) {
    this.module = module;
    this.pedidoItemRepositoryProvider = pedidoItemRepositoryProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  /**
   * Static entry point that only forwards to the constructor. None of the providers is called
   * here, so building the factory creates no repository, cache, controller or service.
   */
  public static AddReturnOrderUseCaseFactory create(AppModule module,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<PedidoController> pedidoControllerProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider, Provider<SyncService> syncServiceProvider) {
    return new AddReturnOrderUseCaseFactory(module, pedidoItemRepositoryProvider, pedidoRepositoryProvider, lazyDataCacheProvider, pedidoControllerProvider, articuloRepositoryProvider, syncServiceProvider);
  }

  public static AddReturnOrderUseCase provideAddReturnOrderUseCase(AppModule module,
      PedidoItemRepository pedidoItemRepository, PedidoRepository pedidoRepository,
      LazyDataCache lazyDataCache, PedidoController pedidoController, ArticuloRepository articuloRepository,
      SyncService syncService) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a caller of this method never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideAddReturnOrderUseCase(pedidoItemRepository, pedidoRepository, lazyDataCache, pedidoController, articuloRepository, syncService));
  }

  @Override
  public AddReturnOrderUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // each once per call. If one throws, the later ones are not asked and no use case is built.
    return provideAddReturnOrderUseCase(module, pedidoItemRepositoryProvider.get(), pedidoRepositoryProvider.get(), lazyDataCacheProvider.get(), pedidoControllerProvider.get(), articuloRepositoryProvider.get(), syncServiceProvider.get());
  }
}
