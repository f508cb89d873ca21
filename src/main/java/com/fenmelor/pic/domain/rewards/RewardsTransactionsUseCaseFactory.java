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
  public final Provider<RewardsTransactionRepository> transactionsSourceProvider;

  public final Provider<RewardsTransactionDataSource> transactionsStoreProvider;

  public RewardsTransactionsUseCaseFactory(
      Provider<RewardsTransactionRepository> transactionsSourceProvider,
      Provider<RewardsTransactionDataSource> transactionsStoreProvider) {
    this.transactionsSourceProvider = transactionsSourceProvider;
    this.transactionsStoreProvider = transactionsStoreProvider;
  }

  @Override
  public RewardsTransactionsUseCase get() {
    return newInstance(transactionsSourceProvider.get(), transactionsStoreProvider.get());
  }

  public static RewardsTransactionsUseCaseFactory create(
      Provider<RewardsTransactionRepository> transactionsSourceProvider,
      Provider<RewardsTransactionDataSource> transactionsStoreProvider) {
    return new RewardsTransactionsUseCaseFactory(transactionsSourceProvider, transactionsStoreProvider);
  }

  // Lets callers that already hold both dependencies skip the providers. get() delegates here so
  // construction stays in one place.
  public static RewardsTransactionsUseCase newInstance(
      RewardsTransactionRepository transactionsSource,
      RewardsTransactionDataSource transactionsStore) {
    return new RewardsTransactionsUseCase(transactionsSource, transactionsStore);
  }
}
