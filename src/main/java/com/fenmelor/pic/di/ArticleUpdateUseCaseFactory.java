/*
 * Adapts AppModule.provideArticleUpdater to a Dagger Factory: the three input Providers are
 * captured once at construction, and get() resolves them and forwards the values through the
 * static provideArticleUpdater, which applies the null check to the module's result. create is a
 * plain constructor call, so each create returns a separate factory.
 */
package com.fenmelor.pic.di;

import app.data.SyncService;
import app.repository2.ArticuloRepository;
import com.fenmelor.pic.update.article.ArticleUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns ArticleUpdate from an ArticuloRepository, a SyncService and updaterutils.UpdaterUtils. Nothing is
 * held between calls.
 */
public final class ArticleUpdateUseCaseFactory implements Factory<ArticleUpdate> {
  public final AppModule module;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  /**
   * Its value reaches the module as the second argument, between the repository and UpdaterUtils.
   */
  public final Provider<SyncService> articleSyncRepositoryProvider;

  /**
   * Referenced by its fully qualified name because updaterutils.UpdaterUtils is not imported.
   */
  public final Provider<updaterutils.UpdaterUtils> updaterUtilsProvider;

  public ArticleUpdateUseCaseFactory(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<SyncService> articleSyncRepositoryProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    this.module = module;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.articleSyncRepositoryProvider = articleSyncRepositoryProvider;
    this.updaterUtilsProvider = updaterUtilsProvider;
  }

  @Override
  public ArticleUpdate get() {
    // Providers are resolved in argument order; a failure in any of them means the module is never
    // called.
    return provideArticleUpdater(module, articuloRepositoryProvider.get(), articleSyncRepositoryProvider.get(), updaterUtilsProvider.get());
  }

  public static  ArticleUpdateUseCaseFactory create(AppModule module,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<SyncService> articleSyncRepositoryProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    return new ArticleUpdateUseCaseFactory(module, articuloRepositoryProvider, articleSyncRepositoryProvider, updaterUtilsProvider);
  }

  public static ArticleUpdate provideArticleUpdater(AppModule instance,
      ArticuloRepository articuloRepository, SyncService articleSyncRepository,
      updaterutils.UpdaterUtils updaterUtils) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleUpdater(articuloRepository, articleSyncRepository, updaterUtils));
  }
}
