/*
 * Dagger factory that asks AppModule.provideRewardsTransactionDao for a RewardTransactionStore on
 * each get().
 */
package com.fenmelor.pic.di;

import app.rewards2.RewardTransactionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRewardsTransactionDaoFactory implements Factory<RewardTransactionStore> {
  public final AppModule module;

  public ProvideRewardsTransactionDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RewardTransactionStore get() {
    return provideInstance(module);
  }

  public static ProvideRewardsTransactionDaoFactory create(AppModule module) {
    return new ProvideRewardsTransactionDaoFactory(module);
  }

  public static RewardTransactionStore provideInstance(AppModule module) {
    // A null result throws NullPointerException; no store is cached between calls.
    return Preconditions.checkNotNullFromProvides(module.provideRewardsTransactionDao());
  }
}
