package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.dao.ClienteRepository;
import app.dao.VisitDayRepository;
import app.repository2.ClienteDiaVisitaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a ClienteDiaVisitaRepository from AppModule.provideClienteDiaVisitaSource. The
 * ClienteRepository here is the app.dao type, not the app.repository2.ClienteRepository used by
 * MarketplaceFactory.
 */
public final class OrderRepositoryFactory2 implements Factory<ClienteDiaVisitaRepository> {
  public final AppModule module;

  public final Provider<ClienteRepository> orderApiProvider;

  public final Provider<VisitDayRepository> orderCacheProvider;

  public OrderRepositoryFactory2(AppModule module,
      Provider<ClienteRepository> orderApiProvider,
      Provider<VisitDayRepository> orderCacheProvider) {
    this.module = module;
    this.orderApiProvider = orderApiProvider;
    this.orderCacheProvider = orderCacheProvider;
  }

  @Override
  public ClienteDiaVisitaRepository get() {
    // Both providers are queried on every call, ClienteRepository first.
    return proxyProvideOrderRepository(module, orderApiProvider.get(), orderCacheProvider.get());
  }

  public static OrderRepositoryFactory2 create(AppModule module,
      Provider<ClienteRepository> orderApiProvider,
      Provider<VisitDayRepository> orderCacheProvider) {
    return new OrderRepositoryFactory2(module, orderApiProvider, orderCacheProvider);
  }

  public static ClienteDiaVisitaRepository proxyProvideOrderRepository(AppModule instance,
      ClienteRepository orderApi, VisitDayRepository orderCache) {
    // Rejects a null return with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClienteDiaVisitaSource(orderApi, orderCache));
  }
}
