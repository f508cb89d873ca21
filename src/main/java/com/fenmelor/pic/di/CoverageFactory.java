/*
 * Builds GroupProductRepository2 from three inputs: the remote AxPicServiceDPlus, a ResponseParser
 * and a GroupProductDAO. The providers are stored at construction. Each get() resolves all three
 * and passes them, in that order, through newInstance to the module's provideGroupProductSource.
 */
package com.fenmelor.pic.di;

import app.repository.GroupProductRepository2;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns repository.GroupProductRepository2 but consumes com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductDAO.
 * The two share a simple name, so the input keeps its package prefix.
 */
public final class CoverageFactory implements dagger.internal.Factory<GroupProductRepository2> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> axPicServiceProvider;

  public final Provider<ResponseParser> responseParserProvider;

  /**
   * Yields the cmqaxum2 GroupProductDAO, which is fully qualified here; newInstance passes it as
   * its last argument.
   */
  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductDAO> groupProductRepositoryProvider;

  /**
   * Keeps the module and the providers as given; nothing is resolved yet.
   */
  public CoverageFactory(AppModule module, Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<ResponseParser> responseParserProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductDAO> groupProductRepositoryProvider) {
    this.module = module;
    this.axPicServiceProvider = axPicServiceProvider;
    this.responseParserProvider = responseParserProvider;
    this.groupProductRepositoryProvider = groupProductRepositoryProvider;
  }

  public static CoverageFactory create(AppModule module,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<ResponseParser> responseParserProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductDAO> groupProductRepositoryProvider) {
    return new CoverageFactory(module, axPicServiceProvider, responseParserProvider, groupProductRepositoryProvider);
  }

  public static GroupProductRepository2 newInstance(AppModule module,
      AxPicServiceDPlus axPicService, ResponseParser responseParser,
      com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductDAO groupProductRepository) {
    // The DAO goes last, after the service and the parser; a null from the module is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductSource(axPicService, responseParser, groupProductRepository));
  }

  @Override
  public GroupProductRepository2 get() {
    // Providers are resolved left to right: service, parser, then DAO.
    return newInstance(module, axPicServiceProvider.get(), responseParserProvider.get(), groupProductRepositoryProvider.get());
  }
}
