/*
 * Feeds an AxPicServiceDPlus, a ResponseParser and a GroupProductClientDAO, each fetched from its
 * provider, into provideGroupProductClientSource on the stored AppModule. Construction only stores
 * the providers. The fetch and the module call happen again on each get(), with no caching.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import app.repository.GroupProductClientRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds GroupProductClientRepository2 from the service, the parser and the cmqaxum2
 * GroupProductClientDAO, which is written fully qualified.
 */
public final class PdvServiceFactory implements Factory<GroupProductClientRepository2> {
  /**
   * Module instance that the static proxy is called on; it is fixed once the factory is built.
   */
  public final AppModule component;

  /**
   * The same AxPicServiceDPlus type also feeds FocoServiceFactory and PlusRepositoryFactory.
   */
  public final Provider<AxPicServiceDPlus> serviceProvider;

  public final Provider<ResponseParser> responseParserProvider;

  /**
   * The GroupProductClientDAO slot is last both in the constructor and in the module call.
   */
  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO> groupProductClientDaoProvider;

  public PdvServiceFactory(AppModule component, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<ResponseParser> responseParserProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO> groupProductClientDaoProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
    this.responseParserProvider = responseParserProvider;
    this.groupProductClientDaoProvider = groupProductClientDaoProvider;
  }

  @Override
  public GroupProductClientRepository2 get() {
    // Providers resolve left to right: service, then parser, then the DAO,
    // before provideGroupProductClientSource runs.
    return proxyProvidePdvService(component, serviceProvider.get(), responseParserProvider.get(), groupProductClientDaoProvider.get());
  }

  /**
   * Static builder matching the constructor's parameter order.
   */
  public static PdvServiceFactory create(AppModule component,
      Provider<AxPicServiceDPlus> serviceProvider, Provider<ResponseParser> responseParserProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO> groupProductClientDaoProvider) {
    return new PdvServiceFactory(component, serviceProvider, responseParserProvider, groupProductClientDaoProvider);
  }

  /**
   * A caller holding all three values can use this directly; a null from the module throws
   * NullPointerException instead of being returned.
   */
  public static GroupProductClientRepository2 proxyProvidePdvService(AppModule instance,
      AxPicServiceDPlus service, ResponseParser responseParser,
      com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO groupProductClientDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupProductClientSource(service, responseParser, groupProductClientDao));
  }
}
