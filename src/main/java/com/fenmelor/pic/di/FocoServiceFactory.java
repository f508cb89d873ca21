/*
 * Builds a GroupProductVolumenRepository2 from a data cache, two service clients and a
 * GroupProductVolumenDAO, and passes them with the stored AppModule to
 * provideGroupProductVolumenSource. The constructor and create only keep the providers. Values are
 * fetched on each get(), and nothing is cached between calls.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductVolumenDAO;
import app.repository.GroupProductVolumenRepository2;

import com.fenmelor.pic.services.AxPicService;
import com.fenmelor.pic.services.AxPicServiceDPlus;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FocoServiceFactory implements Factory<GroupProductVolumenRepository2> {
  public final AppModule component;

  /**
   * Bound by position in provideGroupProductVolumenSource.
   */
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  /**
   * AxPicService and AxPicServiceDPlus are separate types and fill the second and third slots of
   * the module call.
   */
  public final Provider<AxPicService> serviceProvider;

  public final Provider<AxPicServiceDPlus> plusServiceProvider;

  /**
   * Same GroupProductVolumenDAO type that DependencyFactory2 supplies.
   */
  public final Provider<GroupProductVolumenDAO> groupProductVolumenDaoProvider;

  public FocoServiceFactory(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<AxPicService> serviceProvider, Provider<AxPicServiceDPlus> plusServiceProvider,
      Provider<GroupProductVolumenDAO> groupProductVolumenDaoProvider) {
    this.component = component;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.serviceProvider = serviceProvider;
    this.plusServiceProvider = plusServiceProvider;
    this.groupProductVolumenDaoProvider = groupProductVolumenDaoProvider;
  }

  /**
   * Providers resolve in declaration order, the cache first and the DAO last; a provider that
   * throws leaves the later ones unasked and the module uncalled.
   */
  @Override
  public GroupProductVolumenRepository2 get() {
    return proxyProvideFocoService(component, lazyDataCacheProvider.get(), serviceProvider.get(), plusServiceProvider.get(), groupProductVolumenDaoProvider.get());
  }

  public static FocoServiceFactory create(AppModule component,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<AxPicService> serviceProvider,
      Provider<AxPicServiceDPlus> plusServiceProvider,
      Provider<GroupProductVolumenDAO> groupProductVolumenDaoProvider) {
    return new FocoServiceFactory(component, lazyDataCacheProvider, serviceProvider, plusServiceProvider, groupProductVolumenDaoProvider);
  }

  /**
   * checkNotNullFromProvides passes the module's repository through unchanged, or throws
   * NullPointerException when it is null.
   */
  public static GroupProductVolumenRepository2 proxyProvideFocoService(AppModule instance,
      LazyDataCache lazyDataCache, AxPicService service, AxPicServiceDPlus plusService,
      GroupProductVolumenDAO groupProductVolumenDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupProductVolumenSource(lazyDataCache, service, plusService, groupProductVolumenDao));
  }
}
