/*
 * Supplies OrderPromotionUseCase through AppModule from a LazyDataCache and an ArticuloRepository.
 * Both Providers are stored at construction and resolved on each get(), and the values go to the
 * static provide method, which calls the module and throws NullPointerException on a null result.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.orders.OrderPromotionUseCase;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderPromotionUseCaseFactory implements Factory<OrderPromotionUseCase> {
  public final AppModule module;

  /**
   * ArticleListSimpleUseCaseFactory takes the same LazyDataCache and ArticuloRepository types.
   */
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  public OrderPromotionUseCaseFactory(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
  }

  @Override
  public OrderPromotionUseCase get() {
    // The cache is fetched before the repository, matching the module's parameter order; an
    // exception from either skips the module call.
    return provideOrderPromotionUseCase(module, lazyDataCacheProvider.get(), articuloRepositoryProvider.get());
  }

  public static  OrderPromotionUseCaseFactory create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider) {
    return new OrderPromotionUseCaseFactory(module, lazyDataCacheProvider, articuloRepositoryProvider);
  }

  public static OrderPromotionUseCase provideOrderPromotionUseCase(AppModule instance,
      LazyDataCache lazyDataCache, ArticuloRepository articuloRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderPromotionUseCase(lazyDataCache, articuloRepository));
  }
}
