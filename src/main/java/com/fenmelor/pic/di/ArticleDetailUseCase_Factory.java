/*
 * Builds an ArticleDetailUseCase for Dagger. get() reads an ArticuloRepository and a LazyDataCache
 * from their providers and hands them, with the stored AppModule, to provideInstance.
 * provideInstance calls AppModule.provideArticleDetailUseCase and rejects a null result. The
 * factory keeps no built instance, so each get() runs the module method again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.ArticleDetailUseCase;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleDetailUseCase_Factory implements Factory<ArticleDetailUseCase> {
  public final AppModule module;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public ArticleDetailUseCase_Factory(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider) {
    this.module = module;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
  }

  @Override
  public ArticleDetailUseCase get() {
    return provideInstance(module, articuloRepositoryProvider.get(), lazyDataCacheProvider.get());
  }

  /**
   * Static entry point that only wraps the arguments in a new factory; no provider is queried
   * until get().
   */
  public static ArticleDetailUseCase_Factory create(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider) {
    return new ArticleDetailUseCase_Factory(module, articuloRepositoryProvider, lazyDataCacheProvider);
  }

  public static ArticleDetailUseCase provideInstance(AppModule module,
      ArticuloRepository articuloRepository, LazyDataCache lazyDataCache) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideArticleDetailUseCase(articuloRepository, lazyDataCache));
  }
}
