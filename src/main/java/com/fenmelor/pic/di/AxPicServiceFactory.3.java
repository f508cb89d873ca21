package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls NetworkModule statically like OkHttpClientBuilderFactory, so it stores no module. Many
 * factories here take the AxPicServiceDPlus it returns as an input.
 */
public final class AxPicServiceFactory implements dagger.internal.Factory<AxPicServiceDPlus> {
  public final Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

  public AxPicServiceFactory(Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
    this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
  }

  public static AxPicServiceFactory create(
      Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
    return new AxPicServiceFactory(retrofitServiceFactoryProvider);
  }

  public static AxPicServiceDPlus newInstance(RetrofitServiceFactory retrofitServiceFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxPicServiceDPlus(retrofitServiceFactory));
  }

  @Override
  public AxPicServiceDPlus get() {
    return newInstance(retrofitServiceFactoryProvider.get());
  }
}
