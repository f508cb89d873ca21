/*
 * Dagger factory that assembles a MarketplaceMonthlySource on each get() from an
 * AxPicServiceDPlus, a ClienteRepository and an AppPreferencesRepository, all fetched from
 * providers and handed to the held AppModule. ServiceAdapterFactory requests the same
 * AxPicServiceDPlus type as its own first input.
 */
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

  /**
   * Provider of the AxPicServiceDPlus passed first to provideMarketplaceMonthlySource.
   */
  public final Provider<AxPicServiceDPlus> serviceProvider;

  /**
   * Typed by the imported app.repository2 ClienteRepository; changing that import to the app.dao
   * type would ask the graph for a different binding.
   */
  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public MarketplaceFactory(AppModule module, Provider<AxPicServiceDPlus> serviceProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public MarketplaceMonthlySource get() {
    // Providers are resolved in the order service, client repository, preferences, and all three
    // lookups repeat on every call.
    return proxyProvideMarketplace(module, serviceProvider.get(), clienteRepositoryProvider.get(), appPreferencesRepositoryProvider.get());
  }

  public static MarketplaceFactory create(AppModule module,
      Provider<AxPicServiceDPlus> serviceProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new MarketplaceFactory(module, serviceProvider, clienteRepositoryProvider, appPreferencesRepositoryProvider);
  }

  public static MarketplaceMonthlySource proxyProvideMarketplace(AppModule instance,
      AxPicServiceDPlus service, ClienteRepository clienteRepository,
      AppPreferencesRepository appPreferencesRepository) {
    // A null result throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceMonthlySource(service, clienteRepository, appPreferencesRepository));
  }
}
