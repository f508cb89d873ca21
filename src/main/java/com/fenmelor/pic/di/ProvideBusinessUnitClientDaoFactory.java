/*
 * Dagger factory that asks AppModule for a BusinessUnitClientDAO on every get() and fails on a
 * null result.
 */
package com.fenmelor.pic.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO straight from AppModule. No other dependency is needed.
 */
public final class ProvideBusinessUnitClientDaoFactory implements Factory<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO> {
  public final AppModule module;

  public ProvideBusinessUnitClientDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO get() {
    return provideInstance(module);
  }

  public static ProvideBusinessUnitClientDaoFactory create(AppModule module) {
    return new ProvideBusinessUnitClientDaoFactory(module);
  }

  public static com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO provideInstance(AppModule module) {
    // checkNotNullFromProvides throws NullPointerException if provideBusinessUnitClientDao returns
    // null; no instance is kept between calls, so each get() reaches the module.
    return Preconditions.checkNotNullFromProvides(module.provideBusinessUnitClientDao());
  }
}
