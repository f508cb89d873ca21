/*
 * Supplies a PedidoGridRepository by passing a LazyDataCache and an OrderReportRepository to the
 * AppModule's provideReportSource. Each get() queries both providers and the module again; nothing
 * is cached here. A null result throws NullPointerException.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.OrderReportRepository;
import app.data.LazyDataCache;
import app.repository2.PedidoGridRepository;

import javax.inject.Provider;

/**
 * DI: ES: Factory para PedidoGridRepository.
 * EN: DI: Factory for PedidoGridRepository.
 */
public final class ReportSourceFactory implements Factory<PedidoGridRepository> {
  public final AppModule module;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  /**
   * Its OrderReportRepository is the type that PerceptionDaoFactory produces.
   */
  public final Provider<OrderReportRepository> orderReportRepositoryProvider;

  public ReportSourceFactory(AppModule module, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<OrderReportRepository> orderReportRepositoryProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.orderReportRepositoryProvider = orderReportRepositoryProvider;
  }

  @Override
  public PedidoGridRepository get() {
    // The cache provider is asked before the report repository; if the first throws, the second is
    // not asked.
    return provideReportSource(module, lazyDataCacheProvider.get(), orderReportRepositoryProvider.get());
  }

  public static ReportSourceFactory create(AppModule module, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<OrderReportRepository> orderReportRepositoryProvider) {
    return new ReportSourceFactory(module, lazyDataCacheProvider, orderReportRepositoryProvider);
  }

  /**
   * Static path for a caller that already holds both inputs; it applies the same null check as
   * get().
   */
  public static PedidoGridRepository provideReportSource(AppModule instance, LazyDataCache lazyDataCache,
      OrderReportRepository orderReportRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportSource(lazyDataCache, orderReportRepository));
  }
}
