/*
 * Combines an AxPicServiceDPlus with a BusinessUnitSourceClientDAO, each fetched from its
 * provider, by calling provideBusinessUnitSourceClientSource on the stored AppModule. Values are
 * fetched and the module is called on every get(), and nothing is kept between calls.
 */
package com.fenmelor.pic.di;


import com.fenmelor.pic.services.AxPicServiceDPlus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds app.repository.BusinessUnitSourceClientRepository from the service and the cmqaxum2
 * BusinessUnitSourceClientDAO, both output and input written fully qualified.
 */
public final class PlusRepositoryFactory implements Factory<app.repository.BusinessUnitSourceClientRepository> {
  public final AppModule component;

  public final Provider<AxPicServiceDPlus> serviceProvider;

  /**
   * Fills the second slot of the module call, after the service.
   */
  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitSourceClientDAO> businessUnitSourceClientDaoProvider;

  public PlusRepositoryFactory(AppModule component, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitSourceClientDAO> businessUnitSourceClientDaoProvider) {
    this.component = component;
    this.serviceProvider = serviceProvider;
    this.businessUnitSourceClientDaoProvider = businessUnitSourceClientDaoProvider;
  }

  /**
   * The service is fetched before the DAO; if either provider throws, the module is never reached.
   */
  @Override
  public app.repository.BusinessUnitSourceClientRepository get() {
    return proxyProvidePlusRepository(component, serviceProvider.get(), businessUnitSourceClientDaoProvider.get());
  }

  /**
   * Same parameter order as the constructor, which only stores the arguments.
   */
  public static PlusRepositoryFactory create(AppModule component,
      Provider<AxPicServiceDPlus> serviceProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitSourceClientDAO> businessUnitSourceClientDaoProvider) {
    return new PlusRepositoryFactory(component, serviceProvider, businessUnitSourceClientDaoProvider);
  }

  /**
   * checkNotNullFromProvides returns the repository as is, or throws NullPointerException if the
   * module gave null.
   */
  public static app.repository.BusinessUnitSourceClientRepository proxyProvidePlusRepository(AppModule instance,
      AxPicServiceDPlus service,
      com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitSourceClientDAO businessUnitSourceClientDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessUnitSourceClientSource(service, businessUnitSourceClientDao));
  }
}
