package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.repository.GroupProductArticuloRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GroupProductArticuloRepository from LazyDataCache and com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO.
 * orderRepositoryProvider yields the cache, and reportServiceProvider yields the data source.
 */
public final class ReportRepositoryFactory2 implements Factory<GroupProductArticuloRepository> {
  public final AppModule module;

  public final Provider<LazyDataCache> orderRepositoryProvider;

  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO> reportServiceProvider;

  public ReportRepositoryFactory2(AppModule module,
      Provider<LazyDataCache> orderRepositoryProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO> reportServiceProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.reportServiceProvider = reportServiceProvider;
  }

  public static ReportRepositoryFactory2 create(AppModule module,
      Provider<LazyDataCache> orderRepositoryProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO> reportServiceProvider) {
    return new ReportRepositoryFactory2(module, orderRepositoryProvider, reportServiceProvider);
  }

  public static GroupProductArticuloRepository provideReportRepository(
      AppModule module, LazyDataCache orders, com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO service) {
    // A null from provideGroupProductArticuloRepository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductArticleSource(orders, service));
  }

  @Override
  public GroupProductArticuloRepository get() {
    // Nothing is cached; each call builds a new repository.
    return provideReportRepository(module, orderRepositoryProvider.get(), reportServiceProvider.get());
  }
}
