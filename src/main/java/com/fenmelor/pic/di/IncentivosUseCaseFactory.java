/*
 * Wires reward-related dependencies into an IncentivosDownloader for the injection graph.
 * Construction only records the AppModule and the Provider handles, and the dependencies are
 * resolved inside get(). The static provideIncentivos method is where resolved values become the
 * result. Both get() and any caller that already holds the values therefore pass through the same
 * null check. Five of the six inputs are repositories from app.rewards.repository, and the sixth
 * is an UpdaterUtils.
 */
package com.fenmelor.pic.di;

import app.rewards.repository.PlusPointAwardRepository;
import app.rewards.repository.PointAwardRepository;
import app.rewards.repository.RewardCampaignGroupRepository;
import app.rewards.repository.RewardCampaignRepository;
import app.rewards.repository.RewardProgressRepository;
import com.fenmelor.pic.update.incentivos.IncentivosDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an IncentivosDownloader by calling provideIncentivosUpdater on the AppModule
 * instance. Nothing is cached here: every get() asks all six providers again and calls the module
 * method again.
 */
public final class IncentivosUseCaseFactory implements Factory<IncentivosDownloader> {
  public final AppModule module;

  public final Provider<RewardCampaignGroupRepository> rewardCampaignGroupRepositoryProvider;

  public final Provider<RewardCampaignRepository> rewardCampaignRepositoryProvider;

  public final Provider<PointAwardRepository> pointAwardRepositoryProvider;

  public final Provider<PlusPointAwardRepository> plusPointAwardRepositoryProvider;

  public final Provider<RewardProgressRepository> rewardProgressRepositoryProvider;

  /**
   * Written with its fully qualified type name because updaterutils.UpdaterUtils has no import in
   * this file.
   */
  public final Provider<updaterutils.UpdaterUtils> updaterUtilsProvider;

  public IncentivosUseCaseFactory(
      AppModule module,
      Provider<RewardCampaignGroupRepository> rewardCampaignGroupRepositoryProvider,
      Provider<RewardCampaignRepository> rewardCampaignRepositoryProvider,
      Provider<PointAwardRepository> pointAwardRepositoryProvider,
      Provider<PlusPointAwardRepository> plusPointAwardRepositoryProvider,
      Provider<RewardProgressRepository> rewardProgressRepositoryProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    this.module = module;
    this.rewardCampaignGroupRepositoryProvider = rewardCampaignGroupRepositoryProvider;
    this.rewardCampaignRepositoryProvider = rewardCampaignRepositoryProvider;
    this.pointAwardRepositoryProvider = pointAwardRepositoryProvider;
    this.plusPointAwardRepositoryProvider = plusPointAwardRepositoryProvider;
    this.rewardProgressRepositoryProvider = rewardProgressRepositoryProvider;
    this.updaterUtilsProvider = updaterUtilsProvider;
  }

  public static IncentivosUseCaseFactory create(
      AppModule module,
      Provider<RewardCampaignGroupRepository> rewardCampaignGroupRepositoryProvider,
      Provider<RewardCampaignRepository> rewardCampaignRepositoryProvider,
      Provider<PointAwardRepository> pointAwardRepositoryProvider,
      Provider<PlusPointAwardRepository> plusPointAwardRepositoryProvider,
      Provider<RewardProgressRepository> rewardProgressRepositoryProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    return new IncentivosUseCaseFactory(
        module, rewardCampaignGroupRepositoryProvider, rewardCampaignRepositoryProvider, pointAwardRepositoryProvider, plusPointAwardRepositoryProvider, rewardProgressRepositoryProvider, updaterUtilsProvider);
  }

  /**
   * Values go to the module in the order campaign group, campaign, point award, plus-point award,
   * progress, updater utils. Each parameter has a distinct type, so a reordered call would not
   * compile.
   */
  public static IncentivosDownloader provideIncentivos(AppModule module,
      RewardCampaignGroupRepository rewardCampaignGroupRepository, RewardCampaignRepository rewardCampaignRepository,
      PointAwardRepository pointAwardRepository, PlusPointAwardRepository plusPointAwardRepository,
      RewardProgressRepository rewardProgressRepository, updaterutils.UpdaterUtils updaterUtils) {
    // If provideIncentivosUpdater returns null, checkNotNullFromProvides throws
    // NullPointerException, so no caller ever gets a null downloader.
    return Preconditions.checkNotNullFromProvides(module.provideIncentivosUpdater(rewardCampaignGroupRepository, rewardCampaignRepository, pointAwardRepository, plusPointAwardRepository, rewardProgressRepository, updaterUtils));
  }

  @Override
  public IncentivosDownloader get() {
    // The six providers are resolved left to right, one call each. An exception from any provider
    // ends get() before the module method runs, and the providers after it are not asked.
    return provideIncentivos(module, rewardCampaignGroupRepositoryProvider.get(), rewardCampaignRepositoryProvider.get(), pointAwardRepositoryProvider.get(), plusPointAwardRepositoryProvider.get(), rewardProgressRepositoryProvider.get(), updaterUtilsProvider.get());
  }
}
