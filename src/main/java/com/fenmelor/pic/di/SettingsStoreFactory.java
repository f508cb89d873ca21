/*
 * Adapts AppModule.provideRalraVikSource to a Dagger Factory of TaxRepository. The module and one
 * RalraVikRepository Provider are kept, and get() resolves that Provider and sends the value
 * through the static provideSettingsStore.
 */
package com.fenmelor.pic.di;

import app.ralravik.RalraVikRepository;
import orders.tax.TaxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns an RalraVikRepository into a TaxRepository through the module. Nothing is cached
 * between get() calls.
 */
public final class SettingsStoreFactory implements Factory<TaxRepository> {
  public final AppModule module;

  /**
   * Resolved once per get() and passed straight to provideRalraVikSource.
   */
  public final Provider<RalraVikRepository> ralraVikRepositoryProvider;

  public SettingsStoreFactory(AppModule module,
      Provider<RalraVikRepository> ralraVikRepositoryProvider) {
    this.module = module;
    this.ralraVikRepositoryProvider = ralraVikRepositoryProvider;
  }

  @Override
  public TaxRepository get() {
    // An exception from the Provider propagates before the module method is reached.
    return provideSettingsStore(module, ralraVikRepositoryProvider.get());
  }

  public static  SettingsStoreFactory create(AppModule module,
      Provider<RalraVikRepository> ralraVikRepositoryProvider) {
    return new SettingsStoreFactory(module, ralraVikRepositoryProvider);
  }

  /**
   * Static, so the conversion and its null check can run without a factory instance.
   */
  public static TaxRepository provideSettingsStore(AppModule instance,
      RalraVikRepository ralraVikRepository) {
    // A null from provideRalraVikSource throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRalraVikSource(ralraVikRepository));
  }
}
