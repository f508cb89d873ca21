package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DI: ES: Factory para com.fenmelor.pic.data.bees.ObviRelRepository.
 * EN: DI: Factory for com.fenmelor.pic.data.bees.ObviRelRepository.
 */
public final class BeesDataFactory implements Factory<com.fenmelor.pic.data.bees.ObviRelRepository> {
  public final AppModule module;

  /**
   * Supplies the same app.obvirel.ObviRelRepository type that ObviRelDaoFactory produces.
   */
  public final Provider<app.obvirel.ObviRelRepository> obviRelRepositoryProvider;

  public BeesDataFactory(AppModule module, Provider<app.obvirel.ObviRelRepository> obviRelRepositoryProvider) {
    this.module = module;
    this.obviRelRepositoryProvider = obviRelRepositoryProvider;
  }

  @Override
  public com.fenmelor.pic.data.bees.ObviRelRepository get() {
    return provideBeesData(module, obviRelRepositoryProvider.get());
  }

  public static BeesDataFactory create(AppModule module,
      Provider<app.obvirel.ObviRelRepository> obviRelRepositoryProvider) {
    return new BeesDataFactory(module, obviRelRepositoryProvider);
  }

  /**
   * Wraps the repository into a com.fenmelor.pic.data.bees.ObviRelRepository via provideObviRelSource. A null from the
   * module throws NullPointerException.
   */
  public static com.fenmelor.pic.data.bees.ObviRelRepository provideBeesData(AppModule instance,
      app.obvirel.ObviRelRepository obviRelRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideObviRelSource(obviRelRepository));
  }
}
