package com.fenmelor.pic.di;

import app.dao.SinCensarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SinCensarRepository from the module's provideSinCensarDao and takes no providers.
 */
public final class SessionRepositoryFactory implements Factory<SinCensarRepository> {
  public final AppComponent module;

  public SessionRepositoryFactory(AppComponent module) {
    this.module = module;
  }

  public static SessionRepositoryFactory create(AppComponent module) {
    return new SessionRepositoryFactory(module);
  }

  public static SinCensarRepository provideInstance(AppComponent module) {
    // A null result fails here with NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSinCensarDao());
  }

  @Override
  public SinCensarRepository get() {
    return provideInstance(module);
  }
}
