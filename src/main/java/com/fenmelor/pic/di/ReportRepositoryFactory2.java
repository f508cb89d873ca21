/*
 * Supplies a GroupProductArticuloRepository built from a LazyDataCache and a
 * GroupProductArticuloDAO. get() resolves both providers, cache first, and the static
 * provideReportRepository passes them to AppModule.provideGroupProductArticleSource. The result is
 * null-checked and nothing is kept between calls.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.repository.GroupProductArticuloRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GroupProductArticuloRepository from LazyDataCache and com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO.
 */
public final class ReportRepositoryFactory2 implements Factory<GroupProductArticuloRepository> {
  public final AppModule module;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  /**
   * The DAO type is written fully qualified in the field, the constructor and create() instead of
   * being imported.
   */
  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO> groupProductArticuloDaoProvider;

  public ReportRepositoryFactory2(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO> groupProductArticuloDaoProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.groupProductArticuloDaoProvider = groupProductArticuloDaoProvider;
  }

  public static ReportRepositoryFactory2 create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO> groupProductArticuloDaoProvider) {
    return new ReportRepositoryFactory2(module, lazyDataCacheProvider, groupProductArticuloDaoProvider);
  }

  public static GroupProductArticuloRepository provideReportRepository(
      AppModule module, LazyDataCache lazyDataCache, com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO groupProductArticuloDao) {
    // The module method called is provideGroupProductArticleSource, with the cache first and the
    // DAO second. A null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductArticleSource(lazyDataCache, groupProductArticuloDao));
  }

  @Override
  public GroupProductArticuloRepository get() {
    return provideReportRepository(module, lazyDataCacheProvider.get(), groupProductArticuloDaoProvider.get());
  }
}
