/*
 * Supplies a RewardCampaignGroupStore from AppModule.provideCampaignGroupDao, with no provider
 * inputs. Each get() runs the module method again and null-checks the result.
 */
package com.fenmelor.pic.di;

import app.rewards2.RewardCampaignGroupStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsStoreFactory2 implements Factory<RewardCampaignGroupStore> {
  public final AppModule module;

  public SettingsStoreFactory2(AppModule module) {
    this.module = module;
  }

  public static SettingsStoreFactory2 create(AppModule module) {
    return new SettingsStoreFactory2(module);
  }

  public static RewardCampaignGroupStore provideInstance(AppModule module) {
    // The store produced here is an input of RewardsUseCaseFactory.
    return Preconditions.checkNotNullFromProvides(module.provideCampaignGroupDao());
  }

  @Override
  public RewardCampaignGroupStore get() {
    return provideInstance(module);
  }
}
