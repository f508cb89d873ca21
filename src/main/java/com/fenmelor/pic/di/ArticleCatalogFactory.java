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
  public final AppModule module;

  public final Provider<QuariNiaStore> dataSourceProvider;

  public final Provider<WhenSentenceStore> cacheProvider;

  public final Provider<WhenOutputStore> mapperProvider;

  public final Provider<PrefilterStore> serviceProvider;

  public ArticleCatalogFactory(AppModule module,
      Provider<QuariNiaStore> dataSourceProvider,
      Provider<WhenSentenceStore> cacheProvider,
      Provider<WhenOutputStore> mapperProvider,
      Provider<PrefilterStore> serviceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QuariNiaRepository get() {
    // The four providers are read left to right, in the same order as the module method's
    // parameters.
    return provideArticleCatalog(module, dataSourceProvider.get(), cacheProvider.get(), mapperProvider.get(), serviceProvider.get());
  }

  public static  ArticleCatalogFactory create(AppModule module,
      Provider<QuariNiaStore> dataSourceProvider,
      Provider<WhenSentenceStore> cacheProvider,
      Provider<WhenOutputStore> mapperProvider,
      Provider<PrefilterStore> serviceProvider) {
    return new ArticleCatalogFactory(module, dataSourceProvider, cacheProvider, mapperProvider, serviceProvider);
  }

  /**
   * Static, so callers that already hold plain instances can skip the Provider wrappers. A null
   * result still throws NullPointerException.
   */
  public static QuariNiaRepository provideArticleCatalog(AppModule instance,
      QuariNiaStore dataSource, WhenSentenceStore cache, WhenOutputStore mapper,
      PrefilterStore service) {
    return Preconditions.checkNotNullFromProvides(instance.provideRuleEngineExpressionPersistenceSource(dataSource, cache, mapper, service));
  }
}
