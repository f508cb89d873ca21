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

  public final Provider<ArticuloRepository> sessionRepositoryProvider;

  public final Provider<SyncService> articleSyncRepositoryProvider;

  public final Provider<updaterutils.UpdaterUtils> updateTrackerProvider;

  public ArticleUpdateUseCaseFactory(AppModule module,
      Provider<ArticuloRepository> sessionRepositoryProvider,
      Provider<SyncService> articleSyncRepositoryProvider,
      Provider<updaterutils.UpdaterUtils> updateTrackerProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.articleSyncRepositoryProvider = articleSyncRepositoryProvider;
    this.updateTrackerProvider = updateTrackerProvider;
  }

  @Override
  public ArticleUpdate get() {
    // Providers are read left to right on every call. If one throws, the rest and the module call
    // are skipped.
    return provideArticleUpdater(module, sessionRepositoryProvider.get(), articleSyncRepositoryProvider.get(), updateTrackerProvider.get());
  }

  public static  ArticleUpdateUseCaseFactory create(AppModule module,
      Provider<ArticuloRepository> sessionRepositoryProvider,
      Provider<SyncService> articleSyncRepositoryProvider,
      Provider<updaterutils.UpdaterUtils> updateTrackerProvider) {
    return new ArticleUpdateUseCaseFactory(module, sessionRepositoryProvider, articleSyncRepositoryProvider, updateTrackerProvider);
  }

  public static ArticleUpdate provideArticleUpdater(AppModule instance,
      ArticuloRepository sessionRepository, SyncService articleSyncRepository,
      updaterutils.UpdaterUtils updateTracker) {
    // The module result is checked, and a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleUpdater(sessionRepository, articleSyncRepository, updateTracker));
  }
}
