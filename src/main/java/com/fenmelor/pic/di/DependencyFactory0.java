/*
 * Supplies an app.dao.ArticuloRepository by calling provideArticuloDao on the stored AppModule
 * each time get() runs, and rejects a null result with NullPointerException.
 */
package com.fenmelor.pic.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory0 implements Factory<app.dao.ArticuloRepository> {
  public final AppModule component;

  public DependencyFactory0(AppModule component) {
    this.component = component;
  }

  @Override
  public app.dao.ArticuloRepository get() {
    return proxyProvideDependencyBase(component);
  }

  public static DependencyFactory0 create(AppModule component) {
    return new DependencyFactory0(component);
  }

  /**
   * Takes no dependencies besides the module, so the result depends only on what
   * provideArticuloDao returns.
   */
  public static app.dao.ArticuloRepository proxyProvideDependencyBase(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideArticuloDao());
  }
}
