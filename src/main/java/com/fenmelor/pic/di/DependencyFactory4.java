/*
 * Supplies a FacturaStore by calling provideFacturaDao on the stored AppModule for every get(),
 * and rejects a null result with NullPointerException.
 */
package com.fenmelor.pic.di;

import app.cobranzas.store.FacturaStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory4 implements Factory<FacturaStore> {
  public final AppModule component;

  public DependencyFactory4(AppModule component) {
    this.component = component;
  }

  @Override
  public FacturaStore get() {
    return proxyProvideDependency4(component);
  }

  public static DependencyFactory4 create(AppModule component) {
    return new DependencyFactory4(component);
  }

  /**
   * The returned type is app.cobranzas.store.FacturaStore, which differs from the
   * app.bancos.FacturaDao that ProfilePdvUseCaseFactory requests.
   */
  public static FacturaStore proxyProvideDependency4(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacturaDao());
  }
}
