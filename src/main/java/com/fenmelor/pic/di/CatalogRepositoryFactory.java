/*
 * Acts as a Dagger factory with no provider inputs: get() defers to provideInstance, which calls
 * the module and null-checks the result.
 */
package com.fenmelor.pic.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies app.dao.PedidoItemRepository straight from the module, with no other dependencies to resolve.
 */
public final class CatalogRepositoryFactory implements Factory<app.dao.PedidoItemRepository> {
  public final AppModule module;

  public CatalogRepositoryFactory(AppModule module) {
    this.module = module;
  }

  public static CatalogRepositoryFactory create(AppModule module) {
    return new CatalogRepositoryFactory(module);
  }

  public static app.dao.PedidoItemRepository provideInstance(AppModule module) {
    // providePedidoItemDao yields the dao-layer PedidoItemRepository, the same type
    // BillingRepositoryFactory takes as an input.
    return Preconditions.checkNotNullFromProvides(module.providePedidoItemDao());
  }

  @Override
  public app.dao.PedidoItemRepository get() {
    return provideInstance(module);
  }
}
