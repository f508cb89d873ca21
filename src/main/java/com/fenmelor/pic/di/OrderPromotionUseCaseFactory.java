package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.orders.OrderPromotionUseCase;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds OrderPromotionUseCase. LazyDataCache comes before ArticuloRepository here, the reverse of
 * ArticleListSimpleUseCaseFactory.
 */
public final class OrderPromotionUseCaseFactory implements Factory<OrderPromotionUseCase> {
  public final AppModule module;

  public final Provider<LazyDataCache> articleRepositoryProvider;

  public final Provider<ArticuloRepository> sessionRepositoryProvider;

  public OrderPromotionUseCaseFactory(AppModule module,
      Provider<LazyDataCache> articleRepositoryProvider,
      Provider<ArticuloRepository> sessionRepositoryProvider) {
    this.module = module;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public OrderPromotionUseCase get() {
    // Both providers are read on every call, in that order. A null module result throws
    // NullPointerException.
    return provideOrderPromotionUseCase(module, articleRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static  OrderPromotionUseCaseFactory create(AppModule module,
      Provider<LazyDataCache> articleRepositoryProvider,
      Provider<ArticuloRepository> sessionRepositoryProvider) {
    return new OrderPromotionUseCaseFactory(module, articleRepositoryProvider, sessionRepositoryProvider);
  }

  public static OrderPromotionUseCase provideOrderPromotionUseCase(AppModule instance,
      LazyDataCache articleRepository, ArticuloRepository sessionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderPromotionUseCase(articleRepository, sessionRepository));
  }
}
