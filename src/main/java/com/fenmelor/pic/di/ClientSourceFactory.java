/*
 * Builds the app.repository2.ClienteRepository by resolving five dependencies from their providers
 * and passing them, with the held AppModule, to provideClienteSource. The constructor and create()
 * only store the providers, and nothing is resolved until get() runs. Every get() resolves all
 * five again and calls the module once more. The static newInstance lets a caller that already
 * holds the five objects skip the providers.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.PedidoRepository;
import app.repository2.ZonaRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the repository2 app.repository2.ClienteRepository. The dao app.repository2.ClienteRepository it takes as an input is a
 * different type with the same simple name, so that provider keeps its package prefix.
 */
public final class ClientSourceFactory implements dagger.internal.Factory<app.repository2.ClienteRepository> {
  /**
   * Module whose provideClienteSource builds the result; it is held so that get() can call that
   * instance method.
   */
  public final AppModule module;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<ZonaRepository> zonaRepositoryProvider;

  public final Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  /**
   * Fully qualified because the import already binds app.repository2.ClienteRepository to the repository2 type
   * this factory returns.
   */
  public final Provider<app.dao.ClienteRepository> clienteDaoRepositoryProvider;

  public ClientSourceFactory(AppModule module, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ZonaRepository> zonaRepositoryProvider,
      Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<app.dao.ClienteRepository> clienteDaoRepositoryProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.zonaRepositoryProvider = zonaRepositoryProvider;
    this.clienteDiaVisitaRepositoryProvider = clienteDiaVisitaRepositoryProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.clienteDaoRepositoryProvider = clienteDaoRepositoryProvider;
  }

  public static ClientSourceFactory create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ZonaRepository> zonaRepositoryProvider,
      Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<app.dao.ClienteRepository> clienteDaoRepositoryProvider) {
    return new ClientSourceFactory(module, lazyDataCacheProvider, zonaRepositoryProvider, clienteDiaVisitaRepositoryProvider, pedidoRepositoryProvider, clienteDaoRepositoryProvider);
  }

  public static app.repository2.ClienteRepository newInstance(AppModule module, LazyDataCache lazyDataCache,
      ZonaRepository zonaRepository, ClienteDiaVisitaRepository clienteDiaVisitaRepository,
      PedidoRepository pedidoRepository, app.dao.ClienteRepository clienteDaoRepository) {
    // The module gets the cache first and the app.dao repository last. Both ClienteRepository
    // types appear in this call, so the fully qualified names must stay in this order. A null from
    // the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideClienteSource(lazyDataCache, zonaRepository, clienteDiaVisitaRepository, pedidoRepository, clienteDaoRepository));
  }

  @Override
  public app.repository2.ClienteRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in field order: cache,
    // zones, visit days, orders, then the app.dao repository.
    return newInstance(module, lazyDataCacheProvider.get(), zonaRepositoryProvider.get(), clienteDiaVisitaRepositoryProvider.get(), pedidoRepositoryProvider.get(), clienteDaoRepositoryProvider.get());
  }
}
