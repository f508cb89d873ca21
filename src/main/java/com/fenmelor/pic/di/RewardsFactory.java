/*
 * Turns a RewardsTransactionRepository, a RewardsTransactionDataSource and an UpdaterUtils into a
 * RewardsDownloader. The three are held as Providers beside the AppModule. They are resolved only
 * inside get(), which passes them on in that order.
 */
package com.fenmelor.pic.di;

import app.rewards.repository2.RewardsTransactionRepository;
import app.rewards.repo.RewardsTransactionDataSource;
import com.fenmelor.pic.update.rewards.RewardsDownloader;

import javax.inject.Provider;

/**
 * Supplies a RewardsDownloader by asking the component's provideRewardsUpdater.
 */
public final class RewardsFactory implements dagger.internal.Factory<RewardsDownloader> {
  public final AppModule component;

  public final Provider<RewardsTransactionRepository> rewardsRepository;

  /**
   * Second argument to the module method; its position must stay between the repository and the
   * updater utilities.
   */
  public final Provider<RewardsTransactionDataSource> rewardsService;

  public final Provider<updaterutils.UpdaterUtils> rewardsUpdaterUtils;

  public RewardsFactory(AppModule component,
      Provider<RewardsTransactionRepository> rewardsRepository,
      Provider<RewardsTransactionDataSource> rewardsService,
      Provider<updaterutils.UpdaterUtils> rewardsUpdaterUtils) {
    this.component = component;
    this.rewardsRepository = rewardsRepository;
    this.rewardsService = rewardsService;
    this.rewardsUpdaterUtils = rewardsUpdaterUtils;
  }

  public static RewardsFactory create(AppModule component,
      Provider<RewardsTransactionRepository> rewardsRepository,
      Provider<RewardsTransactionDataSource> rewardsService,
      Provider<updaterutils.UpdaterUtils> rewardsUpdaterUtils) {
    return new RewardsFactory(component, rewardsRepository, rewardsService, rewardsUpdaterUtils);
  }

  public static RewardsDownloader provideRewardsUpdater(AppModule component,
      RewardsTransactionRepository rewardsRepository, RewardsTransactionDataSource rewardsService,
      updaterutils.UpdaterUtils rewardsUpdaterUtils) {
    // A null downloader from the module fails here with a NullPointerException, not later where it
    // is used.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideRewardsUpdater(rewardsRepository, rewardsService, rewardsUpdaterUtils));
  }

  @Override
  public RewardsDownloader get() {
    // Resolves the repository, then the data source, then the updater utilities; none is fetched
    // until a downloader is requested.
    return provideRewardsUpdater(component, rewardsRepository.get(), rewardsService.get(), rewardsUpdaterUtils.get());
  }
}
