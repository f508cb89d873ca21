/*
 * Supplies a RewardsTransactionDataSource by passing an AxPicServiceRewardsTransaction and a
 * RewardBalanceStore to the AppModule's provideRewardsBalanceSource. Each get() queries both
 * providers and calls the module again, with no caching here. A null result throws
 * NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceRewardsTransaction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.rewards.repo.RewardsTransactionDataSource;
import app.rewards2.RewardBalanceStore;

import javax.inject.Provider;

/**
 * DI: ES: Factory para RewardsTransactionDataSource.
 * EN: DI: Factory for RewardsTransactionDataSource.
 */
public final class RewardsTransactionFactory implements Factory<RewardsTransactionDataSource> {
  public final AppModule module;

  public final Provider<AxPicServiceRewardsTransaction> transactionProvider;

  public final Provider<RewardBalanceStore> rewardBalanceStoreProvider;

  /**
   * Stores the references without querying either provider.
   */
  public RewardsTransactionFactory(AppModule module,
      Provider<AxPicServiceRewardsTransaction> transactionProvider,
      Provider<RewardBalanceStore> rewardBalanceStoreProvider) {
    this.module = module;
    this.transactionProvider = transactionProvider;
    this.rewardBalanceStoreProvider = rewardBalanceStoreProvider;
  }

  @Override
  public RewardsTransactionDataSource get() {
    // The transaction service is requested before the balance store; an exception from the first
    // skips the second and the module call.
    return provideRewardsTransaction(module, transactionProvider.get(), rewardBalanceStoreProvider.get());
  }

  public static RewardsTransactionFactory create(AppModule module,
      Provider<AxPicServiceRewardsTransaction> transactionProvider,
      Provider<RewardBalanceStore> rewardBalanceStoreProvider) {
    return new RewardsTransactionFactory(module, transactionProvider, rewardBalanceStoreProvider);
  }

  /**
   * Its module call is provideRewardsBalanceSource; static, so it can be used without a factory
   * when both inputs are already resolved.
   */
  public static RewardsTransactionDataSource provideRewardsTransaction(AppModule instance,
      AxPicServiceRewardsTransaction transaction, RewardBalanceStore rewardBalanceStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsBalanceSource(transaction, rewardBalanceStore));
  }
}
