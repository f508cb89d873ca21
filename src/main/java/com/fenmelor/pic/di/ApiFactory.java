package com.fenmelor.pic.di;

import app.calretix.CalreTixDaoImpl;
import dagger.internal.Preconditions;

/**
 * Returns the articleblockeddata CalreTixRepository, which is the type ServiceFactory takes
 * as input. It needs nothing but the module.
 */
public final class ApiFactory implements dagger.internal.Factory<CalreTixDaoImpl> {
  public final AppModule module;

  public ApiFactory(AppModule module) {
    this.module = module;
  }

  public static ApiFactory create(AppModule module) {
    return new ApiFactory(module);
  }

  public static CalreTixDaoImpl newInstance(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCalreTixDao());
  }

  @Override
  public CalreTixDaoImpl get() {
    return newInstance(module);
  }
}
