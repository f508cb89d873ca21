/*
 * Supplies a PersistenceModule by asking the stored AppModule on every get(). No other
 * dependencies are involved.
 */
package com.fenmelor.pic.di;

import app.data.PersistenceModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies beyond AppModule. The PersistenceModule comes from
 * providePersistenceModule.
 */
public final class PersistenceModuleFactory implements Factory<PersistenceModule> {
  public final AppModule module;

  public PersistenceModuleFactory(AppModule module) {
    this.module = module;
  }

  public static PersistenceModuleFactory create(AppModule module) {
    return new PersistenceModuleFactory(module);
  }

  public static PersistenceModule providePersistenceModule(AppModule module) {
    // Returns whatever AppModule.providePersistenceModule yields after the null check, which
    // throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(module.providePersistenceModule());
  }

  @Override
  public PersistenceModule get() {
    return providePersistenceModule(module);
  }
}
