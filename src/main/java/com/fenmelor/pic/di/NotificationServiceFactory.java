/*
 * Supplies an AxPicServiceNotiservice by taking a RetrofitServiceFactory from its provider and
 * passing it to the static NetworkModule.provideNotificationService, so no module instance is
 * stored.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceNotiservice;
import com.fenmelor.pic.services.RetrofitServiceFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationServiceFactory implements Factory<AxPicServiceNotiservice> {
  public final Provider<RetrofitServiceFactory> serviceProvider;

  public NotificationServiceFactory(
          Provider<RetrofitServiceFactory> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AxPicServiceNotiservice get() {
    return proxyProvideNotificationService(serviceProvider.get());
  }

  public static NotificationServiceFactory create(
          Provider<RetrofitServiceFactory> serviceProvider) {
    return new NotificationServiceFactory(serviceProvider);
  }

  /**
   * Each get() fetches a RetrofitServiceFactory and calls the module again, and a null result
   * throws NullPointerException here; PedServiceFactory follows the same path with
   * providePed360Service.
   */
  public static AxPicServiceNotiservice proxyProvideNotificationService(
          RetrofitServiceFactory service) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideNotificationService(service));
  }
}
