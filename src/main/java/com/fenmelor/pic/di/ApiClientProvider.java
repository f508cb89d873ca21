/*
 * Hands out a RewardBalanceStore by delegating to the AppModule instance it holds. get() and the
 * static provideApiClient take the same path to the module.
 */
package com.fenmelor.pic.di;

import app.rewards2.RewardBalanceStore;

public final class ApiClientProvider implements dagger.internal.Factory<RewardBalanceStore> {
  public final AppModule component;

  public ApiClientProvider(AppModule component) {
    this.component = component;
  }

  public static ApiClientProvider create(AppModule component) {
    return new ApiClientProvider(component);
  }

  public static RewardBalanceStore provideApiClient(AppModule component) {
    // checkNotNullFromProvides throws if the module returns null, so a caller receives either a
    // store or an exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideRewardsBalanceDao());
  }

  @Override
  public RewardBalanceStore get() {
    return provideApiClient(component);
  }
}
