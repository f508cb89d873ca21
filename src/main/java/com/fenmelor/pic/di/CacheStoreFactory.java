/*
 * Acts as a Dagger factory whose get() simply calls provideInstance with the held module, so every
 * request runs the module method again.
 */
package com.fenmelor.pic.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies app.visits.CacheStore from the module's provideVisitPhotoController, with no other inputs.
 */
public final class CacheStoreFactory implements Factory<app.visits.CacheStore> {
  public final AppModule module;

  public CacheStoreFactory(AppModule module) {
    this.module = module;
  }

  public static CacheStoreFactory create(AppModule module) {
    return new CacheStoreFactory(module);
  }

  public static app.visits.CacheStore provideInstance(AppModule module) {
    // The module method name differs from the CacheStore type it returns. A null return throws
    // here.
    return Preconditions.checkNotNullFromProvides(module.provideVisitPhotoController());
  }

  @Override
  public app.visits.CacheStore get() {
    return provideInstance(module);
  }
}
