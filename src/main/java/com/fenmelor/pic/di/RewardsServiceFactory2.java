/*
 * Combines the AxPicServiceRewards and a RewardProgressStore, each taken from a provider, into a
 * RewardProgressRepository. get() resolves the service first and the store second. The static
 * provideRewardsRepository then calls AppModule.provideRewardProgressSource with them. The result
 * is null-checked and each call rebuilds it.
 */
package com.fenmelor.pic.di;

import app.rewards.repository.RewardProgressRepository;
import app.rewards2.RewardProgressStore;
import com.fenmelor.pic.services.AxPicServiceRewards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a RewardProgressRepository from the rewards service and a RewardProgressStore.
 */
public final class RewardsServiceFactory2 implements Factory<RewardProgressRepository> {
  public final AppModule module;

  public final Provider<AxPicServiceRewards> rewardsServiceProvider;

  public final Provider<RewardProgressStore> rewardProgressStoreProvider;

  public RewardsServiceFactory2(
      AppModule module,
      Provider<AxPicServiceRewards> rewardsServiceProvider,
      Provider<RewardProgressStore> rewardProgressStoreProvider) {
    this.module = module;
    this.rewardsServiceProvider = rewardsServiceProvider;
    this.rewardProgressStoreProvider = rewardProgressStoreProvider;
  }

  public static RewardsServiceFactory2 create(
      AppModule module,
      Provider<AxPicServiceRewards> rewardsServiceProvider,
      Provider<RewardProgressStore> rewardProgressStoreProvider) {
    return new RewardsServiceFactory2(module, rewardsServiceProvider, rewardProgressStoreProvider);
  }

  public static RewardProgressRepository provideRewardsRepository(AppModule module,
      AxPicServiceRewards rewards, RewardProgressStore store) {
    // The module method actually called is provideRewardProgressSource, which receives the service
    // then the store. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRewardProgressSource(rewards, store));
  }

  @Override
  public RewardProgressRepository get() {
    // Each of the two providers is asked once, service before store.
    return provideRewardsRepository(module, rewardsServiceProvider.get(), rewardProgressStoreProvider.get());
  }
}
