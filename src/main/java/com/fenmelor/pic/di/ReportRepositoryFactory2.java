package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.repository.GroupProductArticuloRepository;
import groupproductdata.GroupProductArticuloDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GroupProductArticuloRepository from LazyDataCache and GroupProductArticuloDataSource.
 * orderRepositoryProvider yields the cache, and reportServiceProvider yields the data source.
 */
public final class ReportRepositoryFactory2 implements Factory<GroupProductArticuloRepository> {
  public final AppModule module;

  public final Provider<LazyDataCache> orderRepositoryProvider;

  public final Provider<GroupProductArticuloDataSource> reportServiceProvider;

  public ReportRepositoryFactory2(AppModule module,
      Provider<LazyDataCache> orderRepositoryProvider,
      Provider<GroupProductArticuloDataSource> reportServiceProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.reportServiceProvider = reportServiceProvider;
  }

  public static ReportRepositoryFactory2 create(AppModule module,
      Provider<LazyDataCache> orderRepositoryProvider,
      Provider<GroupProductArticuloDataSource> reportServiceProvider) {
    return new ReportRepositoryFactory2(module, orderRepositoryProvider, reportServiceProvider);
  }

  public static GroupProductArticuloRepository provideReportRepository(
      AppModule module, LazyDataCache orders, GroupProductArticuloDataSource service) {
    // A null from provideGroupProductArticuloRepository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductArticuloRepository(orders, service));
  }

  @Override
  public GroupProductArticuloRepository get() {
    // Nothing is cached; each call builds a new repository.
    return provideReportRepository(module, orderRepositoryProvider.get(), reportServiceProvider.get());
  }
}
