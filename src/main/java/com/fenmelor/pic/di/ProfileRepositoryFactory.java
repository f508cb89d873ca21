package com.fenmelor.pic.di;

import quarinia.store.QuariNiaStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module. The QuariNiaStore it returns is one of ArticleCatalogFactory's
 * inputs, and a null result throws.
 */
public final class ProfileRepositoryFactory implements Factory<QuariNiaStore> {
  public final AppModule module;

  public ProfileRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public QuariNiaStore get() {
    return provideProfileRepository(module);
  }

  public static  ProfileRepositoryFactory create(AppModule module) {
    return new ProfileRepositoryFactory(module);
  }

  public static QuariNiaStore provideProfileRepository(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuariNiaDao());
  }
}
