package com.fenmelor.pic.di;

import app.calretix.CalreTixRepository;
import dagger.internal.Preconditions;

/**
 * Returns the articleblockeddata CalreTixRepository, which is the type ServiceFactory takes
 * as input. It needs nothing but the module.
 */
public final class ApiFactory implements dagger.internal.Factory<CalreTixRepository> {
  public final AppModule module;

  public ApiFactory(AppModule module) {
    this.module = module;
  }

  public static ApiFactory create(AppModule module) {
    return new ApiFactory(module);
  }

  public static CalreTixRepository newInstance(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCalreTixDao());
  }

  @Override
  public CalreTixRepository get() {
    return newInstance(module);
  }
}
