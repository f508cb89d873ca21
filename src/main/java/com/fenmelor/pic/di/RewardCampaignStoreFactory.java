package com.fenmelor.pic.di;

import app.rewards2.RewardCampaignStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies beyond AppComponent. The store comes from provideCampaignDao.
 */
public final class RewardCampaignStoreFactory implements Factory<RewardCampaignStore> {
  public final AppComponent module;

  public RewardCampaignStoreFactory(AppComponent module) {
    this.module = module;
  }

  public static RewardCampaignStoreFactory create(AppComponent module) {
    return new RewardCampaignStoreFactory(module);
  }

  public static RewardCampaignStore provideRewardCampaignStore(AppComponent module) {
    // A null from provideCampaignDao throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCampaignDao());
  }

  @Override
  public RewardCampaignStore get() {
    return provideRewardCampaignStore(module);
  }
}
