/*
 * Builds PerfectStoreUseCase from LazyDataCache and SyncService through the held AppModule's
 * providePerfectStoreUseCase. Both providers are stored at construction. On each get() they are
 * resolved, cache first, and get() delegates to newInstance.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.data.SyncService;
import com.fenmelor.pic.domain.orders.PerfectStoreUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerfectStoreUseCaseFactory implements dagger.internal.Factory<PerfectStoreUseCase> {
  public final AppModule module;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  /**
   * SyncService provider; SyncService is also an input of ClientsListUseCaseFactory.
   */
  public final Provider<SyncService> syncServiceProvider;

  /**
   * Stores references only; no dependency is created until get().
   */
  public PerfectStoreUseCaseFactory(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<SyncService> syncServiceProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  public static PerfectStoreUseCaseFactory create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<SyncService> syncServiceProvider) {
    return new PerfectStoreUseCaseFactory(module, lazyDataCacheProvider, syncServiceProvider);
  }

  public static PerfectStoreUseCase newInstance(AppModule module, LazyDataCache lazyDataCache,
      SyncService syncService) {
    // A null use case from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.providePerfectStoreUseCase(lazyDataCache, syncService));
  }

  @Override
  public PerfectStoreUseCase get() {
    return newInstance(module, lazyDataCacheProvider.get(), syncServiceProvider.get());
  }
}
