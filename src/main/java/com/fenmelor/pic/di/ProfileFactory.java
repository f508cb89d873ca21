/*
 * Holds an AppModule and two providers. get() resolves the data cache, then the
 * GroupProductSourceDAO, and passes both through newInstance to provideGroupProductSourceSource.
 * GetLorreBexMonthlyUseCaseFactory takes the type produced here as an input.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns repository.GroupProductSourceRepository, built from the data cache and
 * com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO. The two share a simple name, so the input stays
 * fully qualified.
 */
public final class ProfileFactory implements dagger.internal.Factory<app.repository.GroupProductSourceRepository> {
  public final AppModule module;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  /**
   * Yields the cmqaxum2 GroupProductSourceDAO; the newInstance parameter with the same name also
   * has that DAO type.
   */
  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO> groupProductSourceRepositoryProvider;

  /**
   * Stores references only; providers are first asked in get().
   */
  public ProfileFactory(AppModule module, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO> groupProductSourceRepositoryProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.groupProductSourceRepositoryProvider = groupProductSourceRepositoryProvider;
  }

  public static ProfileFactory create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO> groupProductSourceRepositoryProvider) {
    return new ProfileFactory(module, lazyDataCacheProvider, groupProductSourceRepositoryProvider);
  }

  public static app.repository.GroupProductSourceRepository newInstance(AppModule module,
      LazyDataCache lazyDataCache,
      com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO groupProductSourceRepository) {
    // The cache goes first and the DAO second, matching the module method; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductSourceSource(lazyDataCache, groupProductSourceRepository));
  }

  @Override
  public app.repository.GroupProductSourceRepository get() {
    // Each call resolves both providers afresh before calling the module.
    return newInstance(module, lazyDataCacheProvider.get(), groupProductSourceRepositoryProvider.get());
  }
}
