/*
 * Holds an AppModule and one provider. get() resolves the provider and delegates to the static
 * newInstance, which calls the module and rejects a null result.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.ClientsMapUseCase;
import app.orders.api.GaltaRenSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ClientsMapUseCase through the module, with GaltaRenSource as its only input.
 */
public final class ClientsMapUseCaseFactory implements dagger.internal.Factory<ClientsMapUseCase> {
  public final AppModule module;

  public final Provider<GaltaRenSource> galtaRenSourceProvider;

  /**
   * Only stores the references; no provider is called until get().
   */
  public ClientsMapUseCaseFactory(AppModule module, Provider<GaltaRenSource> galtaRenSourceProvider) {
    this.module = module;
    this.galtaRenSourceProvider = galtaRenSourceProvider;
  }

  public static ClientsMapUseCaseFactory create(AppModule module,
      Provider<GaltaRenSource> galtaRenSourceProvider) {
    return new ClientsMapUseCaseFactory(module, galtaRenSourceProvider);
  }

  public static ClientsMapUseCase newInstance(AppModule module, GaltaRenSource galtaRenSource) {
    // A null return from provideClientsMapUseCase becomes a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideClientsMapUseCase(galtaRenSource));
  }

  @Override
  public ClientsMapUseCase get() {
    // The GaltaRenSource provider is asked again on every call.
    return newInstance(module, galtaRenSourceProvider.get());
  }
}
