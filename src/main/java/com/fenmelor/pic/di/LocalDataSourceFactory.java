package com.fenmelor.pic.di;

import app.repository.BusinessUnitRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module. Each get() calls provideBusinessUnitDao again and rejects a null result.
 */
public final class LocalDataSourceFactory implements Factory<BusinessUnitRepository2> {
  public final AppModule module;

  public LocalDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BusinessUnitRepository2 get() {
    return provideLocalDataSource(module);
  }

  public static  LocalDataSourceFactory create(AppModule module) {
    return new LocalDataSourceFactory(module);
  }

  public static BusinessUnitRepository2 provideLocalDataSource(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessUnitDao());
  }
}
