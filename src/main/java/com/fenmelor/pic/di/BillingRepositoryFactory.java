/*
 * Acts as a Dagger factory around AppModule.providePedidoItemSource. Its output and one of its
 * inputs share the simple name PedidoItemRepository, but come from the repository2 and dao
 * packages. Fully qualified names keep the two apart in every signature here, so they must stay
 * qualified when this class is edited.
 */
package com.fenmelor.pic.di;

import app.repository2.ArticuloRepository;
import app.data.LazyDataCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds app.repository2.PedidoItemRepository from an ArticuloRepository, a LazyDataCache and a app.dao.PedidoItemRepository
 * through providePedidoItemSource.
 */
public final class BillingRepositoryFactory implements Factory<app.repository2.PedidoItemRepository> {
  public final AppModule module;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  /**
   * Dao-layer repository, the same type CatalogRepositoryFactory produces. It is distinct from the
   * repository2 type this factory returns.
   */
  public final Provider<app.dao.PedidoItemRepository> pedidoItemRepositoryProvider;

  public BillingRepositoryFactory(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<app.dao.PedidoItemRepository> pedidoItemRepositoryProvider) {
    this.module = module;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoItemRepositoryProvider = pedidoItemRepositoryProvider;
  }

  public static BillingRepositoryFactory create(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<app.dao.PedidoItemRepository> pedidoItemRepositoryProvider) {
    return new BillingRepositoryFactory(module,articuloRepositoryProvider,lazyDataCacheProvider,pedidoItemRepositoryProvider);
  }

  public static app.repository2.PedidoItemRepository provideInstance(AppModule module,
      ArticuloRepository articuloRepository, LazyDataCache lazyDataCache,
      app.dao.PedidoItemRepository pedidoItemRepository) {
    // The dao repository is passed last, after the ArticuloRepository and the LazyDataCache.
    // Whatever the module returns is null-checked.
    return Preconditions.checkNotNullFromProvides(module.providePedidoItemSource(articuloRepository, lazyDataCache, pedidoItemRepository));  }

  @Override
  public app.repository2.PedidoItemRepository get() {
    // Resolves the three providers left to right on each call.
    return provideInstance(module, articuloRepositoryProvider.get(),lazyDataCacheProvider.get(),pedidoItemRepositoryProvider.get());
  }
}
