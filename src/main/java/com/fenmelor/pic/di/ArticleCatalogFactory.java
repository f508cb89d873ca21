/*
 * Wraps one AppModule method as a Dagger Factory: the constructor keeps the module and four store
 * Providers, and get() pulls one value from each Provider and hands all four to
 * provideArticleCatalog, which calls the module and rejects a null result. The static methods let
 * callers build the factory, or run the module call, without holding an instance.
 */
package com.fenmelor.pic.di;

import app.repository2.QuariNiaRepository;

import quarinia.store.QuariNiaStore;
import quarinia.store.PrefilterStore;
import quarinia.store.WhenOutputStore;
import quarinia.store.WhenSentenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns the QuariNiaRepository that ServiceCoordinatorFactory takes as input. It is
 * built from four stores on every get().
 */
public final class ArticleCatalogFactory implements Factory<QuariNiaRepository> {
  /**
   * Stored without a null check, so a null module fails only when get() first calls into it.
   */
  public final AppModule module;

  public final Provider<QuariNiaStore> quariNiaStoreProvider;

  public final Provider<WhenSentenceStore> whenSentenceStoreProvider;

  public final Provider<WhenOutputStore> whenOutputStoreProvider;

  public final Provider<PrefilterStore> prefilterStoreProvider;

  public ArticleCatalogFactory(AppModule module,
      Provider<QuariNiaStore> quariNiaStoreProvider,
      Provider<WhenSentenceStore> whenSentenceStoreProvider,
      Provider<WhenOutputStore> whenOutputStoreProvider,
      Provider<PrefilterStore> prefilterStoreProvider) {
    this.module = module;
    this.quariNiaStoreProvider = quariNiaStoreProvider;
    this.whenSentenceStoreProvider = whenSentenceStoreProvider;
    this.whenOutputStoreProvider = whenOutputStoreProvider;
    this.prefilterStoreProvider = prefilterStoreProvider;
  }

  @Override
  public QuariNiaRepository get() {
    // Arguments are evaluated left to right, so the stores are fetched in parameter order; if one
    // Provider throws, the later ones and the module call are skipped.
    return provideArticleCatalog(module, quariNiaStoreProvider.get(), whenSentenceStoreProvider.get(), whenOutputStoreProvider.get(), prefilterStoreProvider.get());
  }

  public static  ArticleCatalogFactory create(AppModule module,
      Provider<QuariNiaStore> quariNiaStoreProvider,
      Provider<WhenSentenceStore> whenSentenceStoreProvider,
      Provider<WhenOutputStore> whenOutputStoreProvider,
      Provider<PrefilterStore> prefilterStoreProvider) {
    return new ArticleCatalogFactory(module, quariNiaStoreProvider, whenSentenceStoreProvider, whenOutputStoreProvider, prefilterStoreProvider);
  }

  public static QuariNiaRepository provideArticleCatalog(AppModule instance,
      QuariNiaStore quariNiaStore, WhenSentenceStore whenSentenceStore, WhenOutputStore whenOutputStore,
      PrefilterStore prefilterStore) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideRuleEngineExpressionPersistenceSource(quariNiaStore, whenSentenceStore, whenOutputStore, prefilterStore));
  }
}
