/*
 * Dagger factory that, on each get(), reads an app.dao ClienteRepository and a VisitDayRepository
 * from their providers and passes both to the held AppModule, which returns the
 * ClienteDiaVisitaRepository.
 */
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

  /**
   * Bound to app.dao.ClienteRepository through the import at the top; its value is the first
   * module argument.
   */
  public final Provider<ClienteRepository> clienteRepositoryProvider;

  /**
   * Provider for the second module argument, resolved after the client repository because Java
   * evaluates call arguments left to right.
   */
  public final Provider<VisitDayRepository> visitDayRepositoryProvider;

  public OrderRepositoryFactory2(AppModule module,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<VisitDayRepository> visitDayRepositoryProvider) {
    this.module = module;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.visitDayRepositoryProvider = visitDayRepositoryProvider;
  }

  @Override
  public ClienteDiaVisitaRepository get() {
    // Both lookups run on every call; this class keeps no reference to what they returned.
    return proxyProvideClienteDiaVisitaSource(module, clienteRepositoryProvider.get(), visitDayRepositoryProvider.get());
  }

  public static OrderRepositoryFactory2 create(AppModule module,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<VisitDayRepository> visitDayRepositoryProvider) {
    return new OrderRepositoryFactory2(module, clienteRepositoryProvider, visitDayRepositoryProvider);
  }

  public static ClienteDiaVisitaRepository proxyProvideClienteDiaVisitaSource(AppModule instance,
      ClienteRepository clienteRepository, VisitDayRepository visitDayRepository) {
    // A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClienteDiaVisitaSource(clienteRepository, visitDayRepository));
  }
}
