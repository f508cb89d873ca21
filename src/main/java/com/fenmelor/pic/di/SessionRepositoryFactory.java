/*
 * Supplies a SinCensarRepository from AppModule.provideSinCensarDao, with no other inputs. The
 * result is null-checked on every get().
 */
package com.fenmelor.pic.di;

import app.dao.SinCensarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionRepositoryFactory implements Factory<SinCensarRepository> {
  public final AppModule module;

  public SessionRepositoryFactory(AppModule module) {
    this.module = module;
  }

  public static SessionRepositoryFactory create(AppModule module) {
    return new SessionRepositoryFactory(module);
  }

  public static SinCensarRepository provideInstance(AppModule module) {
    // SinCensarRepository is also an input of CorporateSyncUseCaseFactory.
    return Preconditions.checkNotNullFromProvides(module.provideSinCensarDao());
  }

  @Override
  public SinCensarRepository get() {
    return provideInstance(module);
  }
}
