package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns repository.GroupProductSourceRepository, built from the data cache and
 * datarepository.GroupProductSourceRepository. The two share a simple name, so the input stays
 * fully qualified.
 */
public final class ProfileFactory implements dagger.internal.Factory<app.repository.GroupProductSourceRepository> {
  public final AppModule module;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<datarepository.GroupProductSourceRepository> groupProductSourceRepositoryProvider;

  public ProfileFactory(AppModule module, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<datarepository.GroupProductSourceRepository> groupProductSourceRepositoryProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.groupProductSourceRepositoryProvider = groupProductSourceRepositoryProvider;
  }

  public static ProfileFactory create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<datarepository.GroupProductSourceRepository> groupProductSourceRepositoryProvider) {
    return new ProfileFactory(module, lazyDataCacheProvider, groupProductSourceRepositoryProvider);
  }

  public static app.repository.GroupProductSourceRepository newInstance(AppModule module,
      LazyDataCache lazyDataCache,
      datarepository.GroupProductSourceRepository groupProductSourceRepository) {
    // The module method name repeats Source, as provideGroupProductSourceSource. Use that exact
    // name when searching.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductSourceSource(lazyDataCache, groupProductSourceRepository));
  }

  @Override
  public app.repository.GroupProductSourceRepository get() {
    return newInstance(module, lazyDataCacheProvider.get(), groupProductSourceRepositoryProvider.get());
  }
}
