/*
 * Supplies a BancoDao by calling the AppModule's provideBancoSource with a LazyDataCache and a
 * BancoStore. Both come from their providers when get() runs. create and the constructor only
 * store the three inputs, and get() resolves both providers and hands them to the static proxy.
 */
package com.fenmelor.pic.di;

import app.bancos.BancoDao;

import app.data.LazyDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cobranzas.store.BancoStore;

public final class BancoDaoFactory implements Factory<BancoDao> {
  public final AppModule component;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<BancoStore> bancoStoreProvider;

  public BancoDaoFactory(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<BancoStore> bancoStoreProvider) {
    this.component = component;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.bancoStoreProvider = bancoStoreProvider;
  }

  @Override
  public BancoDao get() {
    return proxyProvideBancoDao(component, lazyDataCacheProvider.get(), bancoStoreProvider.get());
  }

  public static BancoDaoFactory create(AppModule component,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<BancoStore> bancoStoreProvider) {
    return new BancoDaoFactory(component, lazyDataCacheProvider, bancoStoreProvider);
  }

  public static BancoDao proxyProvideBancoDao(AppModule instance, LazyDataCache dataCache,
      BancoStore local) {
    // checkNotNullFromProvides throws NullPointerException when provideBancoSource returns null,
    // so a null BancoDao never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBancoSource(dataCache, local));
  }
}
