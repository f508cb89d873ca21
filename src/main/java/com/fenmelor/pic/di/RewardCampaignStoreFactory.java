/*
 * Supplies a RewardCampaignStore by asking the stored AppModule on each get(). No other inputs are
 * needed.
 */
package com.fenmelor.pic.di;

import app.rewards2.RewardCampaignStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies beyond AppModule. The store comes from provideCampaignDao.
 */
public final class RewardCampaignStoreFactory implements Factory<RewardCampaignStore> {
  public final AppModule module;

  public RewardCampaignStoreFactory(AppModule module) {
    this.module = module;
  }

  public static RewardCampaignStoreFactory create(AppModule module) {
    return new RewardCampaignStoreFactory(module);
  }

  public static RewardCampaignStore provideRewardCampaignStore(AppModule module) {
    // The module method called is provideCampaignDao. Its result is returned as a
    // RewardCampaignStore once it has passed the null check.
    return Preconditions.checkNotNullFromProvides(module.provideCampaignDao());
  }

  @Override
  public RewardCampaignStore get() {
    return provideRewardCampaignStore(module);
  }
}
