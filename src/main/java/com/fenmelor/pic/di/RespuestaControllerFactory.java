/*
 * Supplies a RespuestaController from the stored AppModule. The module is asked again on every
 * get().
 */
package com.fenmelor.pic.di;

import app.data.RespuestaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies beyond AppModule. Each get() calls provideRespuestaController again.
 */
public final class RespuestaControllerFactory implements Factory<RespuestaController> {
  public final AppModule module;

  public RespuestaControllerFactory(AppModule module) {
    this.module = module;
  }

  public static RespuestaControllerFactory create(AppModule module) {
    return new RespuestaControllerFactory(module);
  }

  public static RespuestaController provideRespuestaController(AppModule module) {
    // Returns the result of AppModule.provideRespuestaController after the null check, which
    // throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(module.provideRespuestaController());
  }

  @Override
  public RespuestaController get() {
    return provideRespuestaController(module);
  }
}
