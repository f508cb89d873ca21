/*
 * Supplies a RewardCampaignGroupRepository by passing an AxPicServiceRewards and a
 * RewardCampaignGroupStore to AppModule.provideRewardsCampaignGroupSource. Each get() resolves
 * both providers, and provideInstance null-checks what the module returns.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceRewards;
import app.rewards2.RewardCampaignGroupStore;
import app.rewards.repository.RewardCampaignGroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardsUseCaseFactory implements Factory<RewardCampaignGroupRepository> {
  public final AppModule module;

  public final Provider<AxPicServiceRewards> rewardsServiceProvider;

  /**
   * RewardCampaignGroupStore is the type SettingsStoreFactory2 produces.
   */
  public final Provider<RewardCampaignGroupStore> dataStoreProvider;

  public RewardsUseCaseFactory(AppModule module,
      Provider<AxPicServiceRewards> rewardsServiceProvider,
      Provider<RewardCampaignGroupStore> dataStoreProvider) {
    this.module = module;
    this.rewardsServiceProvider = rewardsServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static RewardsUseCaseFactory create(AppModule module,
      Provider<AxPicServiceRewards> rewardsServiceProvider,
      Provider<RewardCampaignGroupStore> dataStoreProvider) {
    return new RewardsUseCaseFactory(module,rewardsServiceProvider,dataStoreProvider);
  }

  public static RewardCampaignGroupRepository provideInstance(AppModule module,
      AxPicServiceRewards rewardCampaignGroupService, RewardCampaignGroupStore campaignGroup) {
    // The service is passed first and the store second. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRewardsCampaignGroupSource(rewardCampaignGroupService, campaignGroup));  }

  @Override
  public RewardCampaignGroupRepository get() {
    return provideInstance(module, rewardsServiceProvider.get(),dataStoreProvider.get());
  }
}
