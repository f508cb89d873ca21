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

  public final Provider<RalraVikRepository> settingsDataSourceProvider;

  public SettingsStoreFactory(AppModule module,
      Provider<RalraVikRepository> settingsDataSourceProvider) {
    this.module = module;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public TaxRepository get() {
    return provideSettingsStore(module, settingsDataSourceProvider.get());
  }

  public static  SettingsStoreFactory create(AppModule module,
      Provider<RalraVikRepository> settingsDataSourceProvider) {
    return new SettingsStoreFactory(module, settingsDataSourceProvider);
  }

  public static TaxRepository provideSettingsStore(AppModule instance,
      RalraVikRepository settingsDataSource) {
    // A null from provideRalraVikSource throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRalraVikSource(settingsDataSource));
  }
}
