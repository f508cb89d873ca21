package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;

import javax.inject.Provider;

import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteRepository;
import com.fenmelor.pic.data.marketplace.MarketplaceMonthlySource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a MarketplaceMonthlySource from AppModule.provideMarketplaceMonthlySource. The
 * ClienteRepository here is app.repository2.ClienteRepository, not the app.dao type used by
 * OrderRepositoryFactory2.
 */
public final class MarketplaceFactory implements Factory<MarketplaceMonthlySource> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> serviceProvider;

  public final Provider<ClienteRepository> orderSourceProvider;

  public final Provider<AppPreferencesRepository> customerSourceProvider;

  public MarketplaceFactory(AppModule module, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<ClienteRepository> orderSourceProvider,
      Provider<AppPreferencesRepository> customerSourceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.orderSourceProvider = orderSourceProvider;
    this.customerSourceProvider = customerSourceProvider;
  }

  @Override
  public MarketplaceMonthlySource get() {
    // The three providers are queried in this order on every call: service, ClienteRepository,
    // then AppPreferencesRepository.
    return proxyProvideMarketplace(module, serviceProvider.get(), orderSourceProvider.get(), customerSourceProvider.get());
  }

  public static MarketplaceFactory create(AppModule module,
      Provider<AxPicServiceDPlus> serviceProvider,
      Provider<ClienteRepository> orderSourceProvider,
      Provider<AppPreferencesRepository> customerSourceProvider) {
    return new MarketplaceFactory(module, serviceProvider, orderSourceProvider, customerSourceProvider);
  }

  public static MarketplaceMonthlySource proxyProvideMarketplace(AppModule instance,
      AxPicServiceDPlus service, ClienteRepository orderSource,
      AppPreferencesRepository customerSource) {
    // A null from the provide method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceMonthlySource(service, orderSource, customerSource));
  }
}
