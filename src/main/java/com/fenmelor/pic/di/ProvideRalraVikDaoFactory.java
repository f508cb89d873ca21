/*
 * Dagger factory whose get() calls AppModule.provideRalraVikDao each time and returns the
 * resulting RalraVikRepository.
 */
package com.fenmelor.pic.di;

import app.ralravik.RalraVikRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RalraVikRepository straight from AppModule, with no other dependency.
 */
public final class ProvideRalraVikDaoFactory implements Factory<RalraVikRepository> {
  public final AppModule module;

  public ProvideRalraVikDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RalraVikRepository get() {
    return provideInstance(module);
  }

  public static ProvideRalraVikDaoFactory create(AppModule module) {
    return new ProvideRalraVikDaoFactory(module);
  }

  public static RalraVikRepository provideInstance(AppModule module) {
    // A null module result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideRalraVikDao());
  }
}
