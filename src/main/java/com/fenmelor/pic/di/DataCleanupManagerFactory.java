package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cleanup.DataCleanupManager;

/**
 * Takes no dependencies beyond AppComponent. The manager comes from provideDataCleanupManager.
 */
public final class DataCleanupManagerFactory implements Factory<DataCleanupManager> {
  public final AppComponent module;

  public DataCleanupManagerFactory(AppComponent module) {
    this.module = module;
  }

  public static DataCleanupManagerFactory create(AppComponent module) {
    return new DataCleanupManagerFactory(module);
  }

  public static DataCleanupManager provideDataCleanupManager(AppComponent module) {
    // A null manager throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDataCleanupManager());
  }

  @Override
  public DataCleanupManager get() {
    return provideDataCleanupManager(module);
  }
}
