/*
 * Supplies the app.dao.ClienteRepository by calling the held AppModule's provideClienteDao; it
 * takes no other dependencies.
 */
package com.fenmelor.pic.di;

import dagger.internal.Preconditions;

public final class DataSourceFactory2 implements dagger.internal.Factory<app.dao.ClienteRepository> {
  public final AppModule module;

  public DataSourceFactory2(AppModule module) {
    this.module = module;
  }

  public static DataSourceFactory2 create(AppModule module) {
    return new DataSourceFactory2(module);
  }

  public static app.dao.ClienteRepository newInstance(AppModule module) {
    // Throws NullPointerException if provideClienteDao returns null.
    return Preconditions.checkNotNullFromProvides(module.provideClienteDao());
  }

  @Override
  public app.dao.ClienteRepository get() {
    return newInstance(module);
  }
}
