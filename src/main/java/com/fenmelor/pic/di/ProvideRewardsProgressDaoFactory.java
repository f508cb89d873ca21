/*
 * Dagger factory that asks AppModule.provideRewardsProgressDao for a RewardProgressStore on each
 * get().
 */
package com.fenmelor.pic.di;

import app.rewards2.RewardProgressStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRewardsProgressDaoFactory implements Factory<RewardProgressStore> {
  public final AppModule module;

  public ProvideRewardsProgressDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RewardProgressStore get() {
    return provideInstance(module);
  }

  public static ProvideRewardsProgressDaoFactory create(AppModule module) {
    return new ProvideRewardsProgressDaoFactory(module);
  }

  public static RewardProgressStore provideInstance(AppModule module) {
    // A null result throws NullPointerException; no store is cached between calls.
    return Preconditions.checkNotNullFromProvides(module.provideRewardsProgressDao());
  }
}
