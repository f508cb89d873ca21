/*
 * Supplies AxPicServiceDPlus by passing a RetrofitServiceFactory into the static
 * NetworkModule.provideAxPicServiceDPlus; that factory is fetched from its provider on each get().
 * No module instance is held, because the module method is static.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AxPicServiceFactory3 implements dagger.internal.Factory<AxPicServiceDPlus> {
  public final Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

  public AxPicServiceFactory3(Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
    this.retrofitServiceFactoryProvider = retrofitServiceFactoryProvider;
  }

  public static AxPicServiceFactory3 create(
      Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider) {
    return new AxPicServiceFactory3(retrofitServiceFactoryProvider);
  }

  public static AxPicServiceDPlus newInstance(RetrofitServiceFactory retrofitServiceFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxPicServiceDPlus(retrofitServiceFactory));
  }

  @Override
  public AxPicServiceDPlus get() {
    return newInstance(retrofitServiceFactoryProvider.get());
  }
}
