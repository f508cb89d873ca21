/*
 * Dagger factory that, on each get(), reads the LazyDataCache from its provider and hands it to
 * the held AppModule, returning the RateMyAppUseCase the module builds.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.data.LazyDataCache;
import com.fenmelor.pic.domain.RateMyAppUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a RateMyAppUseCase through AppModule.provideCacheUseCase, whose only input is the
 * LazyDataCache.
 */
public final class SummaryUseCaseFactory implements Factory<RateMyAppUseCase> {
  public final AppModule module;

  /**
   * Kept unresolved until get(), so no cache lookup happens when the factory is created.
   */
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public SummaryUseCaseFactory(AppModule module, Provider<LazyDataCache> lazyDataCacheProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
  }

  @Override
  public RateMyAppUseCase get() {
    return proxyProvideSummaryUseCase(module, lazyDataCacheProvider.get());
  }

  public static SummaryUseCaseFactory create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider) {
    return new SummaryUseCaseFactory(module, lazyDataCacheProvider);
  }

  public static RateMyAppUseCase proxyProvideSummaryUseCase(AppModule instance,
      LazyDataCache lazyDataCache) {
    // The result of provideCacheUseCase is null-checked; null causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheUseCase(lazyDataCache));
  }
}
