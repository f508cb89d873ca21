/*
 * Yields a ReciboStore by calling the AppModule's argument-free provideReciboDao, once per get().
 * A null result raises NullPointerException. ReciboDaoFactory takes this same type through its
 * reciboStoreProvider.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cobranzas.store.ReciboStore;

public final class CoreDependencyFactory implements Factory<ReciboStore> {
  public final AppModule component;

  public CoreDependencyFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public ReciboStore get() {
    return proxyProvideCoreDependency(component);
  }

  public static CoreDependencyFactory create(AppModule component) {
    return new CoreDependencyFactory(component);
  }

  public static ReciboStore proxyProvideCoreDependency(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReciboDao());
  }
}
