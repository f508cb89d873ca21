package com.fenmelor.pic.di;

import app.data.PersistenceModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies beyond AppComponent. The PersistenceModule comes from
 * providePersistenceModule.
 */
public final class PersistenceModuleFactory implements Factory<PersistenceModule> {
  public final AppComponent module;

  public PersistenceModuleFactory(AppComponent module) {
    this.module = module;
  }

  public static PersistenceModuleFactory create(AppComponent module) {
    return new PersistenceModuleFactory(module);
  }

  public static PersistenceModule providePersistenceModule(AppComponent module) {
    // A null PersistenceModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePersistenceModule());
  }

  @Override
  public PersistenceModule get() {
    return providePersistenceModule(module);
  }
}
