package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * DI: ES: Factory para app.obvirel.ObviRelRepository.
 * EN: DI: Factory for app.obvirel.ObviRelRepository.
 */
public final class ObviRelDaoFactory implements Factory<app.obvirel.ObviRelRepository> {
  /**
   * Module read on every get(); provideObviRelDao is called on it again each time, and nothing
   * is cached here.
   */
  public final AppModule module;

  public ObviRelDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public app.obvirel.ObviRelRepository get() {
    return provideObviRelDao(module);
  }

  public static ObviRelDaoFactory create(AppModule module) {
    return new ObviRelDaoFactory(module);
  }

  /**
   * A null from the module method throws NullPointerException, so callers never receive null.
   */
  public static app.obvirel.ObviRelRepository provideObviRelDao(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObviRelDao());
  }
}
