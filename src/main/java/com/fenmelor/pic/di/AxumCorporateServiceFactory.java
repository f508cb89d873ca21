/*
 * Produces an AxumCorporateService by passing the RetrofitServiceFactory from its one provider to
 * the static NetworkModule.provideAxumCorporateService. A null result throws NullPointerException.
 * No module instance is held and nothing is cached, so each get() calls NetworkModule again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxumCorporateService;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DI: ES: Factory para AxumCorporateService.
 * EN: DI: Factory for AxumCorporateService.
 */
public final class AxumCorporateServiceFactory implements Factory<AxumCorporateService> {
  public final Provider<RetrofitServiceFactory> serviceProvider;

  public AxumCorporateServiceFactory(Provider<RetrofitServiceFactory> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AxumCorporateService get() {
    return provideAxumCorporateService(serviceProvider.get());
  }

  public static AxumCorporateServiceFactory create(
      Provider<RetrofitServiceFactory> serviceProvider) {
    return new AxumCorporateServiceFactory(serviceProvider);
  }

  /**
   * Static, so it needs only a resolved RetrofitServiceFactory and no factory instance.
   */
  public static AxumCorporateService provideAxumCorporateService(
      RetrofitServiceFactory service) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxumCorporateService(service));
  }
}
