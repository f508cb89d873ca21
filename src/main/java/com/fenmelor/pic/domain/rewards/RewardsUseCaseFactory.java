package com.fenmelor.pic.domain.rewards;

import app.rewards.repository.PlusPointAwardRepository;
import app.rewards.repository.PointAwardRepository;
import app.rewards.repository.RewardCampaignGroupRepository;
import app.rewards.repository.RewardCampaignRepository;
import app.rewards.repository.RewardProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RewardsUseCaseFactory implements Factory<RewardsUseCase> {
  public final Provider<RewardCampaignGroupRepository> rewardsAccountProvider;

  public final Provider<RewardCampaignRepository> rewardsPolicyProvider;

  public final Provider<PointAwardRepository> rewardsCatalogProvider;

  public final Provider<PlusPointAwardRepository> rewardsCalculatorProvider;

  public final Provider<RewardProgressRepository> rewardsPointsProvider;

  public RewardsUseCaseFactory(Provider<RewardCampaignGroupRepository> rewardsAccountProvider,
      Provider<RewardCampaignRepository> rewardsPolicyProvider,
      Provider<PointAwardRepository> rewardsCatalogProvider,
      Provider<PlusPointAwardRepository> rewardsCalculatorProvider,
      Provider<RewardProgressRepository> rewardsPointsProvider) {
    this.rewardsAccountProvider = rewardsAccountProvider;
    this.rewardsPolicyProvider = rewardsPolicyProvider;
    this.rewardsCatalogProvider = rewardsCatalogProvider;
    this.rewardsCalculatorProvider = rewardsCalculatorProvider;
    this.rewardsPointsProvider = rewardsPointsProvider;
  }

  @Override
  public RewardsUseCase get() {
    // All five providers are resolved before construction starts. A provider that throws therefore
    // leaves no partly built use case behind.
    return newInstance(rewardsAccountProvider.get(), rewardsPolicyProvider.get(), rewardsCatalogProvider.get(), rewardsCalculatorProvider.get(), rewardsPointsProvider.get());
  }

  public static RewardsUseCaseFactory create(
      Provider<RewardCampaignGroupRepository> rewardsAccountProvider,
      Provider<RewardCampaignRepository> rewardsPolicyProvider,
      Provider<PointAwardRepository> rewardsCatalogProvider,
      Provider<PlusPointAwardRepository> rewardsCalculatorProvider,
      Provider<RewardProgressRepository> rewardsPointsProvider) {
    return new RewardsUseCaseFactory(rewardsAccountProvider, rewardsPolicyProvider, rewardsCatalogProvider, rewardsCalculatorProvider, rewardsPointsProvider);
  }

  // Static entry for callers that hold the repositories directly. Its argument order matches the
  // parameter list here.
  public static RewardsUseCase newInstance(RewardCampaignGroupRepository rewardsAccount,
      RewardCampaignRepository rewardsPolicy, PointAwardRepository rewardsCatalog,
      PlusPointAwardRepository rewardsCalculator, RewardProgressRepository rewardsPoints) {
    return new RewardsUseCase(rewardsAccount, rewardsPolicy, rewardsCatalog, rewardsCalculator, rewardsPoints);
  }
}
