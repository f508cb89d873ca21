/*
 * Supplies a GaltaRenSource by passing a LazyDataCache and a GaltaRenStore, both resolved at get()
 * time, into the AppModule's provider method. The static proxy checks the result for null.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.orders.api.GaltaRenSource;
import galtaren.data.GaltaRenStore;

/**
 * Builds a GaltaRenSource through provideZonasMapSource from a LazyDataCache and a GaltaRenStore,
 * the type GaltaRenStoreFactory yields.
 */
public final class GaltaRenSourceFactory implements Factory<GaltaRenSource> {
  public final AppModule component;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  /**
   * The store is fetched from this provider on each get(), after the data cache, so the store is
   * resolved second.
   */
  public final Provider<GaltaRenStore> galtaRenStoreProvider;

  public GaltaRenSourceFactory(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<GaltaRenStore> galtaRenStoreProvider) {
    this.component = component;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.galtaRenStoreProvider = galtaRenStoreProvider;
  }

  @Override
  public GaltaRenSource get() {
    return proxyProvideGaltaRenSource(component, lazyDataCacheProvider.get(), galtaRenStoreProvider.get());
  }

  public static GaltaRenSourceFactory create(AppModule component,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<GaltaRenStore> galtaRenStoreProvider) {
    return new GaltaRenSourceFactory(component, lazyDataCacheProvider, galtaRenStoreProvider);
  }

  /**
   * The data parameter carries the LazyDataCache and store carries the GaltaRenStore, in the
   * module's own argument order. A null return throws NullPointerException.
   */
  public static GaltaRenSource proxyProvideGaltaRenSource(AppModule instance, LazyDataCache data,
      GaltaRenStore store) {
    return Preconditions.checkNotNullFromProvides(instance.provideZonasMapSource(data, store));
  }
}
