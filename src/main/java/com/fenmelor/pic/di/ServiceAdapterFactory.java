/*
 * Dagger factory that builds an app.repository.BusinessUnitClientRepository on each get() from an
 * AxPicServiceDPlus and a BusinessUnitClientDAO, both resolved from providers and passed to the
 * held AppModule. The module method is spelled ProvideBusinessUnitClientSource, with a capital P.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;

import javax.inject.Provider;

import app.repository.BusinessUnitClientRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces app.repository.BusinessUnitClientRepository. Its second input,
 * com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO, is a different type with the same simple name,
 * so that input is written fully qualified.
 */
public final class ServiceAdapterFactory implements Factory<BusinessUnitClientRepository> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> serviceProvider;

  /**
   * Second module argument; resolved after the service provider on each get() call.
   */
  public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO> businessUnitClientDaoProvider;

  public ServiceAdapterFactory(AppModule module, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO> businessUnitClientDaoProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.businessUnitClientDaoProvider = businessUnitClientDaoProvider;
  }

  @Override
  public BusinessUnitClientRepository get() {
    // Both providers are read on every call, service first, so the module receives whatever they
    // return at the time of the request.
    return proxyProvideServiceRepository(module, serviceProvider.get(), businessUnitClientDaoProvider.get());
  }

  public static ServiceAdapterFactory create(AppModule module,
      Provider<AxPicServiceDPlus> serviceProvider,
      Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO> businessUnitClientDaoProvider) {
    return new ServiceAdapterFactory(module, serviceProvider, businessUnitClientDaoProvider);
  }

  public static BusinessUnitClientRepository proxyProvideServiceRepository(AppModule instance,
      AxPicServiceDPlus service,
      com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO businessUnitClientDao) {
    // A null repository is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.ProvideBusinessUnitClientSource(service, businessUnitClientDao));
  }
}
