/*
 * Builds RewardsTransactionsUseCase objects from a transaction repository and a transaction data
 * source, each obtained through its own javax.inject Provider. create wraps the two providers in a
 * factory, and get resolves both and delegates to newInstance. newInstance is the single place
 * that calls the use case constructor, so a change to that constructor's parameters needs matching
 * edits in all three methods.
 */
package com.fenmelor.pic.domain.rewards;

import app.rewards.repo.RewardsTransactionDataSource;
import app.rewards.repository2.RewardsTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RewardsTransactionsUseCaseFactory implements Factory<RewardsTransactionsUseCase> {
  public final Provider<RewardsTransactionRepository> rewardsTransactionRepositoryProvider;

  public final Provider<RewardsTransactionDataSource> rewardsTransactionDataSourceProvider;

  public RewardsTransactionsUseCaseFactory(
      Provider<RewardsTransactionRepository> rewardsTransactionRepositoryProvider,
      Provider<RewardsTransactionDataSource> rewardsTransactionDataSourceProvider) {
    this.rewardsTransactionRepositoryProvider = rewardsTransactionRepositoryProvider;
    this.rewardsTransactionDataSourceProvider = rewardsTransactionDataSourceProvider;
  }

  @Override
  public RewardsTransactionsUseCase get() {
    // Arguments are resolved in constructor order, repository first and data source second. The
    // providers are called again on every get, with no caching here.
    return newInstance(rewardsTransactionRepositoryProvider.get(), rewardsTransactionDataSourceProvider.get());
  }

  public static RewardsTransactionsUseCaseFactory create(
      Provider<RewardsTransactionRepository> rewardsTransactionRepositoryProvider,
      Provider<RewardsTransactionDataSource> rewardsTransactionDataSourceProvider) {
    return new RewardsTransactionsUseCaseFactory(rewardsTransactionRepositoryProvider, rewardsTransactionDataSourceProvider);
  }

  public static RewardsTransactionsUseCase newInstance(
      RewardsTransactionRepository rewardsTransactionRepository,
      RewardsTransactionDataSource rewardsTransactionDataSource) {
    return new RewardsTransactionsUseCase(rewardsTransactionRepository, rewardsTransactionDataSource);
  }
}
