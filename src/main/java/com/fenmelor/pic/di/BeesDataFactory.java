package com.fenmelor.pic.di;

import obvirel.ObviRelRepository;
import com.fenmelor.pic.data.bees.ObviRelDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DI: ES: Factory para ObviRelDataSource.
 * EN: DI: Factory for ObviRelDataSource.
 */
public final class BeesDataFactory implements Factory<ObviRelDataSource> {
  public final AppModule module;

  /**
   * Supplies the same ObviRelRepository type that ObviRelDaoFactory produces.
   */
  public final Provider<ObviRelRepository> obviRelRepositoryProvider;

  public BeesDataFactory(AppModule module, Provider<ObviRelRepository> obviRelRepositoryProvider) {
    this.module = module;
    this.obviRelRepositoryProvider = obviRelRepositoryProvider;
  }

  @Override
  public ObviRelDataSource get() {
    return provideBeesData(module, obviRelRepositoryProvider.get());
  }

  public static BeesDataFactory create(AppModule module,
      Provider<ObviRelRepository> obviRelRepositoryProvider) {
    return new BeesDataFactory(module, obviRelRepositoryProvider);
  }

  /**
   * Wraps the repository into a ObviRelDataSource via provideObviRelSource. A null from the
   * module throws NullPointerException.
   */
  public static ObviRelDataSource provideBeesData(AppModule instance,
      ObviRelRepository obviRelRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideObviRelSource(obviRelRepository));
  }
}
