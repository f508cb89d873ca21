/*
 * Supplies RewardsInfoUseCase instances to a Dagger graph. It holds one Provider per constructor
 * dependency. Each get() pulls a value from both providers and passes them to newInstance, which
 * calls the constructor directly.
 */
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

  public final Provider<LoginRepository> loginRepositoryProvider;

  public RewardsInfoUseCaseFactory(Provider<AxPicServiceRewards> rewardsServiceProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.rewardsServiceProvider = rewardsServiceProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public RewardsInfoUseCase get() {
    // Both providers are queried on every call, and the factory never caches the result. Whether
    // the service and repository come back shared or new depends on how the providers are bound.
    return newInstance(rewardsServiceProvider.get(), loginRepositoryProvider.get());
  }

  public static RewardsInfoUseCaseFactory create(
      Provider<AxPicServiceRewards> rewardsServiceProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new RewardsInfoUseCaseFactory(rewardsServiceProvider, loginRepositoryProvider);
  }

  public static RewardsInfoUseCase newInstance(AxPicServiceRewards rewardsService,
      LoginRepository loginRepository) {
    return new RewardsInfoUseCase(rewardsService, loginRepository);
  }
}
