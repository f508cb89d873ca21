/*
 * Produces a ReciboDao through the AppModule's provideReciboSource, combining a LazyDataCache, the
 * AxPicService client and a ReciboStore. get() resolves the three providers in that order, and the
 * static proxy forwards them, throwing NullPointerException if the module returns null.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicService;

import app.bancos.ReciboDao;

import app.data.LazyDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cobranzas.store.ReciboStore;

public final class ReciboDaoFactory implements Factory<ReciboDao> {
  public final AppModule component;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<AxPicService> axPicServiceProvider;

  /**
   * ReciboStore is the type that CoreDependencyFactory returns from provideReciboDao.
   */
  public final Provider<ReciboStore> reciboStoreProvider;

  public ReciboDaoFactory(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<AxPicService> axPicServiceProvider, Provider<ReciboStore> reciboStoreProvider) {
    this.component = component;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.axPicServiceProvider = axPicServiceProvider;
    this.reciboStoreProvider = reciboStoreProvider;
  }

  @Override
  public ReciboDao get() {
    return proxyProvideReciboDao(component, lazyDataCacheProvider.get(), axPicServiceProvider.get(), reciboStoreProvider.get());
  }

  public static ReciboDaoFactory create(AppModule component,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<AxPicService> axPicServiceProvider,
      Provider<ReciboStore> reciboStoreProvider) {
    return new ReciboDaoFactory(component, lazyDataCacheProvider, axPicServiceProvider, reciboStoreProvider);
  }

  /**
   * The returned ReciboDao is the type that CobranzasEmpresaListUseCaseFactory and
   * CobranzasFacturasPDVUseCaseFactory take as input.
   */
  public static ReciboDao proxyProvideReciboDao(AppModule instance, LazyDataCache dataCache,
      AxPicService axPicService, ReciboStore reciboStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideReciboSource(dataCache, axPicService, reciboStore));
  }
}
