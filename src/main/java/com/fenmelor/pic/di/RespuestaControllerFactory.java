package com.fenmelor.pic.di;

import app.data.RespuestaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies beyond AppComponent. Each get() calls provideRespuestaController again.
 */
public final class RespuestaControllerFactory implements Factory<RespuestaController> {
  public final AppComponent module;

  public RespuestaControllerFactory(AppComponent module) {
    this.module = module;
  }

  public static RespuestaControllerFactory create(AppComponent module) {
    return new RespuestaControllerFactory(module);
  }

  public static RespuestaController provideRespuestaController(AppComponent module) {
    // A null controller throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideRespuestaController());
  }

  @Override
  public RespuestaController get() {
    return provideRespuestaController(module);
  }
}
