/*
 * Dagger factory that, each time get() runs, resolves a LazyDataCache, a PedidoController and a
 * PedidoRepository and passes them in that order to the held AppModule, which builds the
 * ReasonNotBuyingListUseCase. It shares those three input types with
 * HistoricalOperationDateListUseCaseFactory, but here the cache comes first rather than the
 * repository.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.data.LazyDataCache;
import app.data.PedidoController;
import app.repository2.PedidoRepository;
import com.fenmelor.pic.domain.orders.ReasonNotBuyingListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a ReasonNotBuyingListUseCase from the LazyDataCache, a PedidoController and a
 * PedidoRepository.
 */
public final class ReasonNotBuyingListUseCaseFactory implements Factory<ReasonNotBuyingListUseCase> {
  public final AppModule module;

  /**
   * Providers are stored unresolved; no dependency is created until get() is called.
   */
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public ReasonNotBuyingListUseCaseFactory(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
  }

  @Override
  public ReasonNotBuyingListUseCase get() {
    // Arguments are evaluated left to right, so cache, controller and repository are fetched in
    // that sequence; an exception from one stops the rest.
    return proxyProvideReasonNotBuyingListUseCase(module, lazyDataCacheProvider.get(), pedidoControllerProvider.get(), pedidoRepositoryProvider.get());
  }

  public static ReasonNotBuyingListUseCaseFactory create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<PedidoController> pedidoControllerProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider) {
    return new ReasonNotBuyingListUseCaseFactory(module, lazyDataCacheProvider, pedidoControllerProvider, pedidoRepositoryProvider);
  }

  public static ReasonNotBuyingListUseCase proxyProvideReasonNotBuyingListUseCase(
      AppModule instance, LazyDataCache lazyDataCache, PedidoController pedidoController,
      PedidoRepository pedidoRepository) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReasonNotBuyingListUseCase(lazyDataCache, pedidoController, pedidoRepository));
  }
}
