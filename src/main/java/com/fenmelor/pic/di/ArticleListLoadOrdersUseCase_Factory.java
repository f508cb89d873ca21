/*
 * Builds an ArticleListLoadOrdersUseCase for Dagger from an ArticuloRepository, a LazyDataCache
 * and a PedidoRepository. get() reads each provider once per call and passes the values, with the
 * stored AppModule, to provideInstance. provideInstance calls
 * AppModule.provideArticleListLoadOrdersUseCase and rejects a null result. No instance is cached
 * here, so every get() invokes the module method again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.orders.ArticleListLoadOrdersUseCase;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;
import app.repository2.PedidoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleListLoadOrdersUseCase_Factory implements Factory<ArticleListLoadOrdersUseCase> {
  public final AppModule module;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public ArticleListLoadOrdersUseCase_Factory(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider) {
    this.module = module;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
  }

  @Override
  public ArticleListLoadOrdersUseCase get() {
    // Provider values are fetched in the order of provideInstance's parameters: the articulo
    // repository, the cache, then the pedido repository; an exception from any of them stops the
    // build before the module is called.
    return provideInstance(module, articuloRepositoryProvider.get(), lazyDataCacheProvider.get(), pedidoRepositoryProvider.get());
  }

  public static ArticleListLoadOrdersUseCase_Factory create(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider) {
    return new ArticleListLoadOrdersUseCase_Factory(module, articuloRepositoryProvider, lazyDataCacheProvider, pedidoRepositoryProvider);
  }

  public static ArticleListLoadOrdersUseCase provideInstance(AppModule module,
      ArticuloRepository articuloRepository, LazyDataCache lazyDataCache,
      PedidoRepository pedidosRepository) {
    // Throws NullPointerException if the module returns null, so a null use case never leaves this
    // factory.
    return Preconditions.checkNotNullFromProvides(module.provideArticleListLoadOrdersUseCase(articuloRepository, lazyDataCache, pedidosRepository));
  }
}
