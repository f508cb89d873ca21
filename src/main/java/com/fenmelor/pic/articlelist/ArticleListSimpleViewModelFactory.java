/*
 * Creates ArticleListViewModel instances for Dagger from four providers: three use cases and a
 * data cache. get resolves each provider at call time and hands the results to newInstance, which
 * calls the constructor; create only wraps the providers in a new factory. Each get call builds a
 * new view model, and whether its dependencies are shared is left to how the providers behave.
 */
package com.fenmelor.pic.articlelist;

import com.fenmelor.pic.domain.ArticleDetailUseCase;
import com.fenmelor.pic.domain.ArticleListSimpleUseCase;
import com.fenmelor.pic.domain.DownloadImagesUseCase;

import dagger.internal.Factory;

import app.data.LazyDataCache;

import javax.inject.Provider;

public final class ArticleListSimpleViewModelFactory implements Factory<ArticleListViewModel> {
  public final Provider<DownloadImagesUseCase> downloadImagesUseCaseProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<ArticleListSimpleUseCase> articleListSimpleUseCaseProvider;

  public final Provider<ArticleDetailUseCase> articleDetailUseCaseProvider;

  public ArticleListSimpleViewModelFactory(
      Provider<DownloadImagesUseCase> downloadImagesUseCaseProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ArticleListSimpleUseCase> articleListSimpleUseCaseProvider,
      Provider<ArticleDetailUseCase> articleDetailUseCaseProvider) {
    this.downloadImagesUseCaseProvider = downloadImagesUseCaseProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.articleListSimpleUseCaseProvider = articleListSimpleUseCaseProvider;
    this.articleDetailUseCaseProvider = articleDetailUseCaseProvider;
  }

  @Override
  public ArticleListViewModel get() {
    // The provider order here must match the constructor's parameter order in newInstance:
    // download images, cache, article list, article detail.
    return newInstance(downloadImagesUseCaseProvider.get(), lazyDataCacheProvider.get(), articleListSimpleUseCaseProvider.get(), articleDetailUseCaseProvider.get());
  }

  public static ArticleListSimpleViewModelFactory create(
      Provider<DownloadImagesUseCase> downloadImagesUseCaseProvider,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ArticleListSimpleUseCase> articleListSimpleUseCaseProvider,
      Provider<ArticleDetailUseCase> articleDetailUseCaseProvider) {
    return new ArticleListSimpleViewModelFactory(downloadImagesUseCaseProvider, lazyDataCacheProvider, articleListSimpleUseCaseProvider, articleDetailUseCaseProvider);
  }

  /**
   * Usable without providers, for example when the four dependencies are already in hand.
   */
  public static ArticleListViewModel newInstance(DownloadImagesUseCase downloadImagesUseCase,
      LazyDataCache lazyDataCache, ArticleListSimpleUseCase articleListSimpleUseCase,
      ArticleDetailUseCase articleDetailUseCase) {
    return new ArticleListViewModel(downloadImagesUseCase, lazyDataCache, articleListSimpleUseCase, articleDetailUseCase);
  }
}
