/*
 * Each get() asks the module again, so whether callers share one store depends on the module
 * method, not on this class. A null result raises NullPointerException.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import galtaren.data.GaltaRenStore;

/**
 * Yields a GaltaRenStore from the component's provideGaltaRenDao. It takes no providers, only the
 * component.
 */
public final class GaltaRenStoreFactory implements Factory<GaltaRenStore> {
  public final AppModule component;

  public GaltaRenStoreFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public GaltaRenStore get() {
    return proxyProvideGaltaRenStore(component);
  }

  public static GaltaRenStoreFactory create(AppModule component) {
    return new GaltaRenStoreFactory(component);
  }

  /**
   * Static, so the store can be obtained from a module instance without building the factory.
   */
  public static GaltaRenStore proxyProvideGaltaRenStore(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGaltaRenDao());
  }
}
