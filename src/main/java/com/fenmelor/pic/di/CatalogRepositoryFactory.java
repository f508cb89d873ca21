package com.fenmelor.pic.di;

import dao.PedidoItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PedidoItemDao straight from the module, with no other dependencies to resolve.
 */
public final class CatalogRepositoryFactory implements Factory<PedidoItemDao> {
  public final AppModule module;

  public CatalogRepositoryFactory(AppModule module) {
    this.module = module;
  }

  public static CatalogRepositoryFactory create(AppModule module) {
    return new CatalogRepositoryFactory(module);
  }

  public static PedidoItemDao provideInstance(AppModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePedidoItemDao());
  }

  @Override
  public PedidoItemDao get() {
    return provideInstance(module);
  }
}
