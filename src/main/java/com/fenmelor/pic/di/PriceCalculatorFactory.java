/*
 * Dagger factory that resolves a LazyDataCache and a FacturaStore on each get() and lets the held
 * AppModule combine them into a FacturaDao, rejecting a null result.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.bancos.FacturaDao;
import app.cobranzas.store.FacturaStore;
import app.data.LazyDataCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a FacturaDao via AppModule.provideFacturaSource, which takes a LazyDataCache and a
 * FacturaStore.
 */
public final class PriceCalculatorFactory implements Factory<FacturaDao> {
  public final AppModule module;

  /**
   * Named localStore but typed LazyDataCache; it is the module method's first argument, so it is
   * resolved before the FacturaStore.
   */
  public final Provider<LazyDataCache> localStoreProvider;

  public final Provider<FacturaStore> facturaStoreProvider;

  public PriceCalculatorFactory(AppModule module, Provider<LazyDataCache> localStoreProvider,
      Provider<FacturaStore> facturaStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
    this.facturaStoreProvider = facturaStoreProvider;
  }

  @Override
  public FacturaDao get() {
    // Both providers are queried again on every call.
    return proxyProvideFacturaSource(module, localStoreProvider.get(), facturaStoreProvider.get());
  }

  public static PriceCalculatorFactory create(AppModule module,
      Provider<LazyDataCache> localStoreProvider,
      Provider<FacturaStore> facturaStoreProvider) {
    return new PriceCalculatorFactory(module, localStoreProvider, facturaStoreProvider);
  }

  public static FacturaDao proxyProvideFacturaSource(AppModule instance,
      LazyDataCache localStore, FacturaStore facturaStore) {
    // checkNotNullFromProvides returns the FacturaDao unchanged, or throws a NullPointerException
    // if the module gave null.
    return Preconditions.checkNotNullFromProvides(instance.provideFacturaSource(localStore, facturaStore));
  }
}
