package com.fenmelor.pic.di;

import app.cobranzas.store.BancoStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BancoStore from AppComponent.provideBancoDao, which takes no arguments.
 */
public final class ApiClientFactory implements Factory<BancoStore> {
  public final AppComponent module;

  public ApiClientFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public BancoStore get() {
    return proxyProvideApiClient(module);
  }

  public static ApiClientFactory create(AppComponent module) {
    return new ApiClientFactory(module);
  }

  public static BancoStore proxyProvideApiClient(AppComponent instance) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBancoDao());
  }
}
