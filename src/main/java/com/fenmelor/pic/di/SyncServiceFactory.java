/*
 * Produces a GroupProductCoberturaRepository2 through AppModule.provideGroupProductCoberturaSource
 * from an AxPicServiceDPlus, a ResponseParser and a cmqaxum2 GroupProductCoberturaDAO. The
 * constructor and create store the three Providers unresolved. get() resolves them in parameter
 * order and passes the values to the static provideSyncService, which throws NullPointerException
 * if the module returns null. SaveVolumenCoberturaFocoUseCaseFactory takes this same result type
 * as one of its inputs.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import app.repository.GroupProductCoberturaRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncServiceFactory implements Factory<GroupProductCoberturaRepository2> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> serviceProvider;

  /**
   * SyncUseCaseFactory takes the same ResponseParser type.
   */
  public final Provider<ResponseParser> responseParserProvider;

  /**
   * This is com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductCoberturaDAO, a different type from the imported one returned
   * here. Keep the qualified name.
   */
  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductCoberturaDAO> localDataSourceProvider;

  public SyncServiceFactory(AppModule module, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<ResponseParser> responseParserProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductCoberturaDAO> localDataSourceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseParserProvider = responseParserProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public GroupProductCoberturaRepository2 get() {
    // The service, then the parser, then the DAO are resolved; an exception from any of them skips
    // the rest and the module call.
    return provideSyncService(module, serviceProvider.get(), responseParserProvider.get(), localDataSourceProvider.get());
  }

  public static  SyncServiceFactory create(AppModule module,
      Provider<AxPicServiceDPlus> serviceProvider, Provider<ResponseParser> responseParserProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductCoberturaDAO> localDataSourceProvider) {
    return new SyncServiceFactory(module, serviceProvider, responseParserProvider, localDataSourceProvider);
  }

  /**
   * Static, so the module call and null check can run without a factory instance.
   */
  public static GroupProductCoberturaRepository2 provideSyncService(
      AppModule instance, AxPicServiceDPlus service, ResponseParser responseParser,
      com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductCoberturaDAO localDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupProductCoberturaSource(service, responseParser, localDataSource));
  }
}
