/*
 * Supplies an AxPicServicePed360 by passing a RetrofitServiceFactory from its provider to the
 * static NetworkModule.providePed360Service, and keeps no module instance.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServicePed360;
import com.fenmelor.pic.services.RetrofitServiceFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PedServiceFactory implements Factory<AxPicServicePed360> {
  public final Provider<RetrofitServiceFactory> serviceProvider;

  public PedServiceFactory(
          Provider<RetrofitServiceFactory> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AxPicServicePed360 get() {
    return proxyProvidePed360Service(serviceProvider.get());
  }

  public static PedServiceFactory create(Provider<RetrofitServiceFactory> serviceProvider) {
    return new PedServiceFactory(serviceProvider);
  }

  /**
   * Nothing is cached: each get() fetches the RetrofitServiceFactory and calls the module again,
   * and a null result throws NullPointerException.
   */
  public static AxPicServicePed360 proxyProvidePed360Service(RetrofitServiceFactory service) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.providePed360Service(service));
  }
}
