/*
 * Returns the module's BusinessUnitDAO as a Dagger Factory; only the module is held, and each
 * get() calls provideBusinessUnitDao again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataSourceFactory implements Factory<BusinessUnitDAO> {
  public final AppModule module;

  public LocalDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BusinessUnitDAO get() {
    return provideLocalDataSource(module);
  }

  public static  LocalDataSourceFactory create(AppModule module) {
    return new LocalDataSourceFactory(module);
  }

  public static BusinessUnitDAO provideLocalDataSource(AppModule instance) {
    // A null DAO from the module throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessUnitDao());
  }
}
