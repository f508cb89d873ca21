package com.fenmelor.pic.domain.rewards;

import com.fenmelor.pic.services.AxPicServiceRewards;

import app.repository2.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RewardsInfoUseCaseFactory implements Factory<RewardsInfoUseCase> {
  public final Provider<AxPicServiceRewards> rewardsServiceProvider;

  public final Provider<LoginRepository> rewardsInfoSourceProvider;

  public RewardsInfoUseCaseFactory(Provider<AxPicServiceRewards> rewardsServiceProvider,
      Provider<LoginRepository> rewardsInfoSourceProvider) {
    this.rewardsServiceProvider = rewardsServiceProvider;
    this.rewardsInfoSourceProvider = rewardsInfoSourceProvider;
  }

  @Override
  public RewardsInfoUseCase get() {
    // Providers are resolved left to right, the service before the login repository.
    return newInstance(rewardsServiceProvider.get(), rewardsInfoSourceProvider.get());
  }

  public static RewardsInfoUseCaseFactory create(
      Provider<AxPicServiceRewards> rewardsServiceProvider,
      Provider<LoginRepository> rewardsInfoSourceProvider) {
    return new RewardsInfoUseCaseFactory(rewardsServiceProvider, rewardsInfoSourceProvider);
  }

  public static RewardsInfoUseCase newInstance(AxPicServiceRewards rewardsService,
      LoginRepository rewardsInfoSource) {
    return new RewardsInfoUseCase(rewardsService, rewardsInfoSource);
  }
}
