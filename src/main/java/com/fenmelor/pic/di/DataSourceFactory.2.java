package com.fenmelor.pic.di;

import dagger.internal.Preconditions;

/**
 * Returns dao.ClienteRepository, the type ClientSourceFactory takes as its last input. It is built
 * from the module alone.
 */
public final class DataSourceFactory implements dagger.internal.Factory<app.dao.ClienteRepository> {
  public final AppModule module;

  public DataSourceFactory(AppModule module) {
    this.module = module;
  }

  public static DataSourceFactory create(AppModule module) {
    return new DataSourceFactory(module);
  }

  public static app.dao.ClienteRepository newInstance(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideClienteDao());
  }

  @Override
  public app.dao.ClienteRepository get() {
    return newInstance(module);
  }
}
