/*
 * Produces SaveVolumenCoberturaFocoUseCase through AppModule from a
 * GroupProductVolumenRepository2, a GroupProductCoberturaRepository2 and a FocoRepository2. The
 * constructor and create keep the module and three Providers without resolving them. get()
 * resolves each Provider and forwards the values to the static provide method, which calls the
 * module and rejects a null result with NullPointerException. No value is kept, so every get()
 * repeats the lookups and the module call.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.SaveVolumenCoberturaFocoUseCase;

import app.focos.repository.FocoRepository2;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductVolumenRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveVolumenCoberturaFocoUseCaseFactory implements Factory<SaveVolumenCoberturaFocoUseCase> {
  public final AppModule module;

  public final Provider<GroupProductVolumenRepository2> volumeRepositoryProvider;

  /**
   * SyncServiceFactory in this package returns this same GroupProductCoberturaRepository2 type.
   */
  public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider;

  /**
   * Typed FocoRepository2; its values reach the module as coverageFocusStore.
   */
  public final Provider<FocoRepository2> coverageFocusStoreProvider;

  public SaveVolumenCoberturaFocoUseCaseFactory(AppModule module,
      Provider<GroupProductVolumenRepository2> volumeRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<FocoRepository2> coverageFocusStoreProvider) {
    this.module = module;
    this.volumeRepositoryProvider = volumeRepositoryProvider;
    this.groupProductCoberturaRepositoryProvider = groupProductCoberturaRepositoryProvider;
    this.coverageFocusStoreProvider = coverageFocusStoreProvider;
  }

  @Override
  public SaveVolumenCoberturaFocoUseCase get() {
    // The three Providers run in parameter order, left to right; an exception in one skips the
    // later ones and the module call.
    return provideSaveVolumenCoberturaFocoUseCase(module, volumeRepositoryProvider.get(), groupProductCoberturaRepositoryProvider.get(), coverageFocusStoreProvider.get());
  }

  public static  SaveVolumenCoberturaFocoUseCaseFactory create(AppModule module,
      Provider<GroupProductVolumenRepository2> volumeRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<FocoRepository2> coverageFocusStoreProvider) {
    return new SaveVolumenCoberturaFocoUseCaseFactory(module, volumeRepositoryProvider, groupProductCoberturaRepositoryProvider, coverageFocusStoreProvider);
  }

  public static SaveVolumenCoberturaFocoUseCase provideSaveVolumenCoberturaFocoUseCase(
      AppModule instance, GroupProductVolumenRepository2 volumeRepository,
      GroupProductCoberturaRepository2 groupProductCoberturaRepository, FocoRepository2 coverageFocusStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveVolumenCoberturaFocoUseCase(volumeRepository, groupProductCoberturaRepository, coverageFocusStore));
  }
}
