/*
 * Dagger factory that passes a RetrofitServiceFactory, read from its provider on every get(), to a
 * static NetworkModule method that returns an AxPicServiceRewardsTransaction.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceRewardsTransaction;
import com.fenmelor.pic.services.RetrofitServiceFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AxPicServiceRewardsTransactionFactory implements Factory<AxPicServiceRewardsTransaction> {
  public final Provider<RetrofitServiceFactory> rewardsServiceProvider;

  public AxPicServiceRewardsTransactionFactory(
      Provider<RetrofitServiceFactory> rewardsServiceProvider) {
    this.rewardsServiceProvider = rewardsServiceProvider;
  }

  @Override
  public AxPicServiceRewardsTransaction get() {
    // Each call fetches a value from the provider and runs the module method again; this class
    // keeps no cached instance.
    return proxyProvideAxPicServiceRewardsTransaction(rewardsServiceProvider.get());
  }

  public static AxPicServiceRewardsTransactionFactory create(
      Provider<RetrofitServiceFactory> rewardsServiceProvider) {
    return new AxPicServiceRewardsTransactionFactory(rewardsServiceProvider);
  }

  public static AxPicServiceRewardsTransaction proxyProvideAxPicServiceRewardsTransaction(
      RetrofitServiceFactory rewardsService) {
    // Takes the same RetrofitServiceFactory input type as AxPicServiceRewardsFactory; a null
    // result becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxPicServiceRewardsTransaction(rewardsService));
  }
}
