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

  public final Provider<LazyDataCache> orderRepositoryProvider;

  public final Provider<GaltaRenStore> galtaRenStoreProvider;

  public GaltaRenSourceFactory(AppModule component, Provider<LazyDataCache> orderRepositoryProvider,
      Provider<GaltaRenStore> galtaRenStoreProvider) {
    this.component = component;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.galtaRenStoreProvider = galtaRenStoreProvider;
  }

  @Override
  public GaltaRenSource get() {
    // Both providers are read on every call; no instance is cached here.
    return proxyProvideGaltaRenSource(component, orderRepositoryProvider.get(), galtaRenStoreProvider.get());
  }

  public static GaltaRenSourceFactory create(AppModule component,
      Provider<LazyDataCache> orderRepositoryProvider, Provider<GaltaRenStore> galtaRenStoreProvider) {
    return new GaltaRenSourceFactory(component, orderRepositoryProvider, galtaRenStoreProvider);
  }

  public static GaltaRenSource proxyProvideGaltaRenSource(AppModule instance, LazyDataCache data,
      GaltaRenStore store) {
    return Preconditions.checkNotNullFromProvides(instance.provideZonasMapSource(data, store));
  }
}
