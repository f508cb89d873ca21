/*
 * Produces a GescomDashboardingService by passing the RetrofitServiceFactory from its single
 * provider to the static NetworkModule.provideGescomDashboardingService. A null result throws
 * NullPointerException. It holds no module and caches nothing, so every get() calls NetworkModule
 * again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.GescomDashboardingService;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DI: ES: Factory para GescomDashboardingService.
 * EN: DI: Factory for GescomDashboardingService.
 */
public final class GescomDashboardingServiceFactory implements Factory<GescomDashboardingService> {
  /**
   * Queried on each get(), not when the factory is constructed.
   */
  public final Provider<RetrofitServiceFactory> serviceProvider;

  public GescomDashboardingServiceFactory(Provider<RetrofitServiceFactory> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GescomDashboardingService get() {
    return provideGescomDashboardingService(serviceProvider.get());
  }

  public static GescomDashboardingServiceFactory create(
      Provider<RetrofitServiceFactory> serviceProvider) {
    return new GescomDashboardingServiceFactory(serviceProvider);
  }

  /**
   * Static, so a caller with a resolved RetrofitServiceFactory needs no factory instance.
   */
  public static GescomDashboardingService provideGescomDashboardingService(
      RetrofitServiceFactory service) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGescomDashboardingService(service));
  }
}
