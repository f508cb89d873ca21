package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.ArticleListSimpleUseCase;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;
import app.repository2.PedidoItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ArticleListSimpleUseCase from three sources. Each get() resolves all three providers and
 * calls the module again.
 */
public final class ArticleListSimpleUseCaseFactory implements Factory<ArticleListSimpleUseCase> {
  public final AppModule module;

  public final Provider<ArticuloRepository> sessionRepositoryProvider;

  public final Provider<LazyDataCache> articleRepositoryProvider;

  public final Provider<PedidoItemRepository> articleSourceProvider;

  public ArticleListSimpleUseCaseFactory(AppModule module,
      Provider<ArticuloRepository> sessionRepositoryProvider,
      Provider<LazyDataCache> articleRepositoryProvider,
      Provider<PedidoItemRepository> articleSourceProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.articleSourceProvider = articleSourceProvider;
  }

  @Override
  public ArticleListSimpleUseCase get() {
    // The order is ArticuloRepository, LazyDataCache, PedidoItemRepository, which is exactly the
    // order the module method expects.
    return provideArticleListSimpleUseCase(module, sessionRepositoryProvider.get(), articleRepositoryProvider.get(), articleSourceProvider.get());
  }

  public static  ArticleListSimpleUseCaseFactory create(AppModule module,
      Provider<ArticuloRepository> sessionRepositoryProvider,
      Provider<LazyDataCache> articleRepositoryProvider,
      Provider<PedidoItemRepository> articleSourceProvider) {
    return new ArticleListSimpleUseCaseFactory(module, sessionRepositoryProvider, articleRepositoryProvider, articleSourceProvider);
  }

  public static ArticleListSimpleUseCase provideArticleListSimpleUseCase(AppModule instance,
      ArticuloRepository sessionRepository, LazyDataCache articleRepository,
      PedidoItemRepository articleSource) {
    // Rejects a null from the module method with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleListSimpleUseCase(sessionRepository, articleRepository, articleSource));
  }
}
