package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.ArticleDetailUseCase;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ArticleDetailUseCase from an ArticuloRepository and a LazyDataCache, both passed
 * through AppModule.
 */
public final class ArticleDetailUseCase_Factory implements Factory<ArticleDetailUseCase> {
  public final AppModule module;

  public final Provider<ArticuloRepository> serviceProvider;

  public final Provider<LazyDataCache> repositoryProvider;

  public ArticleDetailUseCase_Factory(AppModule module,
      Provider<ArticuloRepository> serviceProvider,
      Provider<LazyDataCache> repositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleDetailUseCase get() {
    // Both dependencies are fetched on every call, in parameter order, before the module builds
    // the use case.
    return provideInstance(module, serviceProvider.get(), repositoryProvider.get());
  }

  public static ArticleDetailUseCase_Factory create(AppModule module,
      Provider<ArticuloRepository> serviceProvider,
      Provider<LazyDataCache> repositoryProvider) {
    return new ArticleDetailUseCase_Factory(module, serviceProvider, repositoryProvider);
  }

  public static ArticleDetailUseCase provideInstance(AppModule module,
      ArticuloRepository clientService, LazyDataCache lazyDataCache) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideArticleDetailUseCase(clientService, lazyDataCache));
  }
}
