/*
 * Builds ArticleListSimpleUseCase through AppModule from an ArticuloRepository, a LazyDataCache
 * and a PedidoItemRepository. The constructor keeps the module and one Provider per input; get()
 * asks each Provider for a value and passes all three to the static provide method, which calls
 * the module and refuses a null result. No instance is kept, so every get() repeats the three
 * lookups and the module call.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.ArticleListSimpleUseCase;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;
import app.repository2.PedidoItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleListSimpleUseCaseFactory implements Factory<ArticleListSimpleUseCase> {
  public final AppModule module;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<PedidoItemRepository> pedidoItemRepositoryProvider;

  public ArticleListSimpleUseCaseFactory(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider) {
    this.module = module;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.pedidoItemRepositoryProvider = pedidoItemRepositoryProvider;
  }

  @Override
  public ArticleListSimpleUseCase get() {
    // The Providers are queried in argument order, articuloRepository, then lazyDataCache, then
    // pedidoItemRepository; an exception from one stops the rest.
    return provideArticleListSimpleUseCase(module, articuloRepositoryProvider.get(), lazyDataCacheProvider.get(), pedidoItemRepositoryProvider.get());
  }

  public static  ArticleListSimpleUseCaseFactory create(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider) {
    return new ArticleListSimpleUseCaseFactory(module, articuloRepositoryProvider, lazyDataCacheProvider, pedidoItemRepositoryProvider);
  }

  public static ArticleListSimpleUseCase provideArticleListSimpleUseCase(AppModule instance,
      ArticuloRepository articuloRepository, LazyDataCache lazyDataCache,
      PedidoItemRepository pedidoItemRepository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleListSimpleUseCase(articuloRepository, lazyDataCache, pedidoItemRepository));
  }
}
