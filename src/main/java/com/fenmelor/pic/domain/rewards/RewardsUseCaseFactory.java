/*
 * Assembles a RewardsUseCase from five rewards repositories: campaign groups, campaigns, point
 * awards, plus-point awards and progress. The factory stores one Provider per repository. get asks
 * each for a value and hands all five to newInstance, which forwards them positionally to the
 * RewardsUseCase constructor. create is a static alternative to the constructor with the same
 * argument list.
 */
package com.fenmelor.pic.domain.rewards;

import app.rewards.repository.PlusPointAwardRepository;
import app.rewards.repository.PointAwardRepository;
import app.rewards.repository.RewardCampaignGroupRepository;
import app.rewards.repository.RewardCampaignRepository;
import app.rewards.repository.RewardProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The suppressed warnings cover raw and unchecked generic use and Java access to Kotlin internal
 * declarations; they have no effect on runtime behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RewardsUseCaseFactory implements Factory<RewardsUseCase> {
  public final Provider<RewardCampaignGroupRepository> rewardCampaignGroupRepositoryProvider;

  public final Provider<RewardCampaignRepository> rewardCampaignRepositoryProvider;

  public final Provider<PointAwardRepository> pointAwardRepositoryProvider;

  public final Provider<PlusPointAwardRepository> plusPointAwardRepositoryProvider;

  public final Provider<RewardProgressRepository> rewardProgressRepositoryProvider;

  // The constructor, create and newInstance all pass the five values positionally, so their
  // parameter orders must match. Each of the five types is distinct, so a misordering fails to
  // compile rather than silently swapping repositories.
  public RewardsUseCaseFactory(Provider<RewardCampaignGroupRepository> rewardCampaignGroupRepositoryProvider,
      Provider<RewardCampaignRepository> rewardCampaignRepositoryProvider,
      Provider<PointAwardRepository> pointAwardRepositoryProvider,
      Provider<PlusPointAwardRepository> plusPointAwardRepositoryProvider,
      Provider<RewardProgressRepository> rewardProgressRepositoryProvider) {
    this.rewardCampaignGroupRepositoryProvider = rewardCampaignGroupRepositoryProvider;
    this.rewardCampaignRepositoryProvider = rewardCampaignRepositoryProvider;
    this.pointAwardRepositoryProvider = pointAwardRepositoryProvider;
    this.plusPointAwardRepositoryProvider = plusPointAwardRepositoryProvider;
    this.rewardProgressRepositoryProvider = rewardProgressRepositoryProvider;
  }

  @Override
  public RewardsUseCase get() {
    // Each provider is called once per get, in declaration order, so five lookups happen for every
    // RewardsUseCase produced.
    return newInstance(rewardCampaignGroupRepositoryProvider.get(), rewardCampaignRepositoryProvider.get(), pointAwardRepositoryProvider.get(), plusPointAwardRepositoryProvider.get(), rewardProgressRepositoryProvider.get());
  }

  public static RewardsUseCaseFactory create(
      Provider<RewardCampaignGroupRepository> rewardCampaignGroupRepositoryProvider,
      Provider<RewardCampaignRepository> rewardCampaignRepositoryProvider,
      Provider<PointAwardRepository> pointAwardRepositoryProvider,
      Provider<PlusPointAwardRepository> plusPointAwardRepositoryProvider,
      Provider<RewardProgressRepository> rewardProgressRepositoryProvider) {
    return new RewardsUseCaseFactory(rewardCampaignGroupRepositoryProvider, rewardCampaignRepositoryProvider, pointAwardRepositoryProvider, plusPointAwardRepositoryProvider, rewardProgressRepositoryProvider);
  }

  public static RewardsUseCase newInstance(RewardCampaignGroupRepository rewardCampaignGroupRepository,
      RewardCampaignRepository rewardCampaignRepository, PointAwardRepository pointAwardRepository,
      PlusPointAwardRepository plusPointAwardRepository, RewardProgressRepository rewardProgressRepository) {
    return new RewardsUseCase(rewardCampaignGroupRepository, rewardCampaignRepository, pointAwardRepository, plusPointAwardRepository, rewardProgressRepository);
  }
}
