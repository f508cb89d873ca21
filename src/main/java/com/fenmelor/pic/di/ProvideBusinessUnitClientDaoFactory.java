package com.fenmelor.pic.di;

import app.data.repository.BusinessUnitClientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BusinessUnitClientRepository straight from AppModule. No other dependency is needed.
 */
public final class ProvideBusinessUnitClientDaoFactory implements Factory<BusinessUnitClientRepository> {
  public final AppModule module;

  public ProvideBusinessUnitClientDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BusinessUnitClientRepository get() {
    return provideInstance(module);
  }

  public static ProvideBusinessUnitClientDaoFactory create(AppModule module) {
    return new ProvideBusinessUnitClientDaoFactory(module);
  }

  public static BusinessUnitClientRepository provideInstance(AppModule module) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideBusinessUnitClientDao());
  }
}
