/*
 * Wraps the module's provideQuariNiaPrefilterDao as a Dagger Factory of PrefilterStore, one of the
 * four inputs ArticleCatalogFactory consumes.
 */
package com.fenmelor.pic.di;

import quarinia.store.PrefilterStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderRepositoryFactory implements Factory<PrefilterStore> {
  public final AppModule module;

  public OrderRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PrefilterStore get() {
    return provideOrderRepository(module);
  }

  public static  OrderRepositoryFactory create(AppModule module) {
    return new OrderRepositoryFactory(module);
  }

  public static PrefilterStore provideOrderRepository(AppModule instance) {
    // Each get() reaches here and calls the module again; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQuariNiaPrefilterDao());
  }
}
