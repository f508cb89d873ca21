package com.fenmelor.pic.di;

import app.rewards.repository2.RewardsTransactionRepository;
import app.rewards.repo.RewardsTransactionDataSource;
import com.fenmelor.pic.update.rewards.RewardsDownloader;

import javax.inject.Provider;

/**
 * Supplies a RewardsDownloader by asking the component's provideRewardsUpdater. The method below
 * is named for a use case, but the type returned is the downloader.
 */
public final class RewardsFactory implements dagger.internal.Factory<RewardsDownloader> {
  public final AppModule component;

  public final Provider<RewardsTransactionRepository> rewardsRepository;

  public final Provider<RewardsTransactionDataSource> rewardsService;

  public final Provider<updaterutils.UpdaterUtils> rewardsSettings;

  public RewardsFactory(AppModule component,
      Provider<RewardsTransactionRepository> rewardsRepository,
      Provider<RewardsTransactionDataSource> rewardsService,
      Provider<updaterutils.UpdaterUtils> rewardsSettings) {
    this.component = component;
    this.rewardsRepository = rewardsRepository;
    this.rewardsService = rewardsService;
    this.rewardsSettings = rewardsSettings;
  }

  public static RewardsFactory create(AppModule component,
      Provider<RewardsTransactionRepository> rewardsRepository,
      Provider<RewardsTransactionDataSource> rewardsService,
      Provider<updaterutils.UpdaterUtils> rewardsSettings) {
    return new RewardsFactory(component, rewardsRepository, rewardsService, rewardsSettings);
  }

  public static RewardsDownloader provideRewardsUseCase(AppModule component,
      RewardsTransactionRepository rewardsRepository, RewardsTransactionDataSource rewardsService,
      updaterutils.UpdaterUtils rewardsSettings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideRewardsUpdater(rewardsRepository, rewardsService, rewardsSettings));
  }

  @Override
  public RewardsDownloader get() {
    // Each call resolves all three Providers again and asks the component again. No instance is
    // kept between calls.
    return provideRewardsUseCase(component, rewardsRepository.get(), rewardsService.get(), rewardsSettings.get());
  }
}
