/*
 * Supplies a DataCleanupManager through a static method that get() calls each time, so every
 * request yields a new manager.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cleanup.DataCleanupManager;

/**
 * Takes no dependencies beyond AppModule. The manager comes from provideDataCleanupManager.
 */
public final class DataCleanupManagerFactory implements Factory<DataCleanupManager> {
  public final AppModule module;

  public DataCleanupManagerFactory(AppModule module) {
    this.module = module;
  }

  public static DataCleanupManagerFactory create(AppModule module) {
    return new DataCleanupManagerFactory(module);
  }

  public static DataCleanupManager provideDataCleanupManager(AppModule module) {
    // Constructs a new DataCleanupManager with its no-argument constructor on every call. A new
    // expression never yields null, so this check always passes.
    return Preconditions.checkNotNullFromProvides(new DataCleanupManager());
  }

  @Override
  public DataCleanupManager get() {
    return provideDataCleanupManager(module);
  }
}
