/*
 * Produces a CalreTixDownloader. get() resolves the repository, SyncService and UpdaterUtils
 * Providers, hands them to the AppModule's provideCalreTixUpdater and rejects a null result.
 */
package com.fenmelor.pic.di;

import app.calretix.CalreTixRepository;
import app.data.SyncService;
import com.fenmelor.pic.update.calretix.CalreTixDownloader;

import javax.inject.Provider;

/**
 * Supplies an CalreTixDownloader from the blocked-article repository, the sync service and
 * the updater utilities.
 */
public final class CalreTixUpdateFactory implements dagger.internal.Factory<CalreTixDownloader> {
  public final AppModule component;

  public final Provider<CalreTixRepository> calreTixRepository;

  public final Provider<SyncService> syncService;

  public final Provider<updaterutils.UpdaterUtils> updaterUtils;

  /**
   * Only stores its arguments; construction calls none of the Providers.
   */
  public CalreTixUpdateFactory(AppModule component,
      Provider<CalreTixRepository> calreTixRepository,
      Provider<SyncService> syncService, Provider<updaterutils.UpdaterUtils> updaterUtils) {
    this.component = component;
    this.calreTixRepository = calreTixRepository;
    this.syncService = syncService;
    this.updaterUtils = updaterUtils;
  }

  public static CalreTixUpdateFactory create(AppModule component,
      Provider<CalreTixRepository> calreTixRepository,
      Provider<SyncService> syncService, Provider<updaterutils.UpdaterUtils> updaterUtils) {
    return new CalreTixUpdateFactory(component, calreTixRepository, syncService, updaterUtils);
  }

  /**
   * Static entry point that takes ready instances. get() uses it, and it can be called directly
   * when the three objects are already at hand; the module decides how the downloader is
   * assembled.
   */
  public static CalreTixDownloader provideCalreTixUpdate(AppModule component,
      CalreTixRepository calreTixRepository, SyncService syncService,
      updaterutils.UpdaterUtils updaterUtils) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideCalreTixUpdater(calreTixRepository, syncService, updaterUtils));
  }

  @Override
  public CalreTixDownloader get() {
    // Resolution order matches the parameter order: repository, then sync service, then updater
    // utilities.
    return provideCalreTixUpdate(component, calreTixRepository.get(), syncService.get(), updaterUtils.get());
  }
}
