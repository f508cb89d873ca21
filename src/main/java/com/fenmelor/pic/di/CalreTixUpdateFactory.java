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

  public final Provider<SyncService> calreTixSettings;

  /**
   * This field holds updaterutils.UpdaterUtils, and the one above holds SyncService. Argument order follows the
   * types, not the names.
   */
  public final Provider<updaterutils.UpdaterUtils> calreTixService;

  public CalreTixUpdateFactory(AppModule component,
      Provider<CalreTixRepository> calreTixRepository,
      Provider<SyncService> calreTixSettings, Provider<updaterutils.UpdaterUtils> calreTixService) {
    this.component = component;
    this.calreTixRepository = calreTixRepository;
    this.calreTixSettings = calreTixSettings;
    this.calreTixService = calreTixService;
  }

  public static CalreTixUpdateFactory create(AppModule component,
      Provider<CalreTixRepository> calreTixRepository,
      Provider<SyncService> calreTixSettings, Provider<updaterutils.UpdaterUtils> calreTixService) {
    return new CalreTixUpdateFactory(component, calreTixRepository, calreTixSettings, calreTixService);
  }

  public static CalreTixDownloader provideCalreTixUpdate(AppModule component,
      CalreTixRepository calreTixRepository, SyncService calreTixSettings,
      updaterutils.UpdaterUtils calreTixService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideCalreTixUpdater(calreTixRepository, calreTixSettings, calreTixService));
  }

  @Override
  public CalreTixDownloader get() {
    // The Providers resolve left to right on each call, and the component is asked again every
    // time.
    return provideCalreTixUpdate(component, calreTixRepository.get(), calreTixSettings.get(), calreTixService.get());
  }
}
