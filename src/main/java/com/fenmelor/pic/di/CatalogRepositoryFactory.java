package com.fenmelor.pic.di;

import dao.PedidoItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PedidoItemDao straight from the module, with no other dependencies to resolve.
 */
public final class CatalogRepositoryFactory implements Factory<PedidoItemDao> {
  public final AppComponent module;

  public CatalogRepositoryFactory(AppComponent module) {
    this.module = module;
  }

  public static CatalogRepositoryFactory create(AppComponent module) {
    return new CatalogRepositoryFactory(module);
  }

  public static PedidoItemDao provideInstance(AppComponent module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePedidoItemDao());
  }

  @Override
  public PedidoItemDao get() {
    return provideInstance(module);
  }
}
