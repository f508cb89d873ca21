/*
 * Returns the FocoDAO from the AppModule's argument-free provideFocoDao, calling it again on each
 * get() and raising NullPointerException if it yields null. It depends on no providers, only on
 * the module instance.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.FocoDAO;

public final class FocoDaoFactory implements Factory<FocoDAO> {
  public final AppModule component;

  public FocoDaoFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public FocoDAO get() {
    return proxyProvideFocoDao(component);
  }

  public static FocoDaoFactory create(AppModule component) {
    return new FocoDaoFactory(component);
  }

  public static FocoDAO proxyProvideFocoDao(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFocoDao());
  }
}
