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

  public final Provider<LazyDataCache> localStoreProvider;

  public SummaryUseCaseFactory(AppModule module, Provider<LazyDataCache> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public RateMyAppUseCase get() {
    // The cache provider is asked again on every call.
    return proxyProvideSummaryUseCase(module, localStoreProvider.get());
  }

  public static SummaryUseCaseFactory create(AppModule module,
      Provider<LazyDataCache> localStoreProvider) {
    return new SummaryUseCaseFactory(module, localStoreProvider);
  }

  public static RateMyAppUseCase proxyProvideSummaryUseCase(AppModule instance,
      LazyDataCache localStore) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheUseCase(localStore));
  }
}
