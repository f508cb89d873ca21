/*
 * Supplies a RewardsTransactionRepository built from the AxPicServiceRewardsTransaction and a
 * RewardTransactionStore. Construction stores the AppModule and both Provider handles. get()
 * resolves them, service first, and the static provideRewardsTransactionRepository passes both to
 * AppModule.provideRewardsTransactionSource. A null result is rejected and nothing is cached.
 */
package com.fenmelor.pic.di;

import app.rewards.repository2.RewardsTransactionRepository;
import app.rewards2.RewardTransactionStore;
import com.fenmelor.pic.services.AxPicServiceRewardsTransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionRepositoryFactory implements Factory<RewardsTransactionRepository> {
  public final AppModule module;

  public final Provider<AxPicServiceRewardsTransaction> transactionServiceProvider;

  /**
   * This provider yields a RewardTransactionStore. That value is passed on as the parameter named
   * credentials.
   */
  public final Provider<RewardTransactionStore> transactionCredentialsProvider;

  public TransactionRepositoryFactory(
      AppModule module,
      Provider<AxPicServiceRewardsTransaction> transactionServiceProvider,
      Provider<RewardTransactionStore> transactionCredentialsProvider) {
    this.module = module;
    this.transactionServiceProvider = transactionServiceProvider;
    this.transactionCredentialsProvider = transactionCredentialsProvider;
  }

  public static TransactionRepositoryFactory create(
      AppModule module,
      Provider<AxPicServiceRewardsTransaction> transactionServiceProvider,
      Provider<RewardTransactionStore> transactionCredentialsProvider) {
    return new TransactionRepositoryFactory(module, transactionServiceProvider, transactionCredentialsProvider);
  }

  public static RewardsTransactionRepository provideRewardsTransactionRepository(
      AppModule module, AxPicServiceRewardsTransaction transaction, RewardTransactionStore credentials) {
    // The transaction service goes first and the store second. checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRewardsTransactionSource(transaction, credentials));
  }

  @Override
  public RewardsTransactionRepository get() {
    return provideRewardsTransactionRepository(module, transactionServiceProvider.get(), transactionCredentialsProvider.get());
  }
}
