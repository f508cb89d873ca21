package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductVolumenDAO;
import app.repository.GroupProductVolumenRepository2;

import com.fenmelor.pic.services.AxPicService;
import com.fenmelor.pic.services.AxPicServiceDPlus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds GroupProductVolumenRepository2 from both AxPicService and AxPicServiceDPlus. It also
 * takes the GroupProductVolumenDAO that DependencyFactory2 supplies.
 */
public final class FocoServiceFactory implements Factory<GroupProductVolumenRepository2> {
  public final AppModule component;

  /**
   * sessionProvider holds a LazyDataCache. Binding is by position in
   * provideGroupProductVolumenSource, not by field name.
   */
  public final Provider<LazyDataCache> sessionProvider;

  public final Provider<AxPicService> serviceProvider;

  public final Provider<AxPicServiceDPlus> plusServiceProvider;

  public final Provider<GroupProductVolumenDAO> dataProvider;

  public FocoServiceFactory(AppModule component, Provider<LazyDataCache> sessionProvider,
      Provider<AxPicService> serviceProvider, Provider<AxPicServiceDPlus> plusServiceProvider,
      Provider<GroupProductVolumenDAO> dataProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
    this.plusServiceProvider = plusServiceProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public GroupProductVolumenRepository2 get() {
    // Resolution order is cache, then service, then the DPlus service, then the DAO. A throwing
    // provider stops the rest and skips the module call.
    return proxyProvideFocoService(component, sessionProvider.get(), serviceProvider.get(), plusServiceProvider.get(), dataProvider.get());
  }

  public static FocoServiceFactory create(AppModule component,
      Provider<LazyDataCache> sessionProvider, Provider<AxPicService> serviceProvider,
      Provider<AxPicServiceDPlus> plusServiceProvider,
      Provider<GroupProductVolumenDAO> dataProvider) {
    return new FocoServiceFactory(component, sessionProvider, serviceProvider, plusServiceProvider, dataProvider);
  }

  public static GroupProductVolumenRepository2 proxyProvideFocoService(AppModule instance,
      LazyDataCache session, AxPicService service, AxPicServiceDPlus plusService,
      GroupProductVolumenDAO data) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupProductVolumenSource(session, service, plusService, data));
  }
}
