/*
 * Dagger factory that returns a BancoStore by asking the held AppModule each time get() runs, and
 * rejects a null answer.
 */
package com.fenmelor.pic.di;

import app.cobranzas.store.BancoStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BancoStore from AppModule.provideBancoDao, which takes no arguments.
 */
public final class ApiClientFactory implements Factory<BancoStore> {
  public final AppModule module;

  public ApiClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BancoStore get() {
    return proxyProvideApiClient(module);
  }

  public static ApiClientFactory create(AppModule module) {
    return new ApiClientFactory(module);
  }

  public static BancoStore proxyProvideApiClient(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBancoDao());
  }
}
