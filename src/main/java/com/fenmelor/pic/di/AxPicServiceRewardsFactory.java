/*
 * Dagger factory that turns a RetrofitServiceFactory, pulled from its provider on each get(), into
 * an AxPicServiceRewards through a static NetworkModule method.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceRewards;
import com.fenmelor.pic.services.RetrofitServiceFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AxPicServiceRewardsFactory implements Factory<AxPicServiceRewards> {
  /**
   * Held unresolved; it is asked for a value only when get() runs, not when the factory is
   * constructed.
   */
  public final Provider<RetrofitServiceFactory> rewardsServiceProvider;

  public AxPicServiceRewardsFactory(Provider<RetrofitServiceFactory> rewardsServiceProvider) {
    this.rewardsServiceProvider = rewardsServiceProvider;
  }

  @Override
  public AxPicServiceRewards get() {
    return proxyProvideAxPicServiceRewards(rewardsServiceProvider.get());
  }

  public static AxPicServiceRewardsFactory create(
      Provider<RetrofitServiceFactory> rewardsServiceProvider) {
    return new AxPicServiceRewardsFactory(rewardsServiceProvider);
  }

  public static AxPicServiceRewards proxyProvideAxPicServiceRewards(
      RetrofitServiceFactory rewardsService) {
    // No module instance is needed because the NetworkModule method is static; a null result
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxPicServiceRewards(rewardsService));
  }
}
