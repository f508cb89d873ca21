/*
 * Supplies a ZonaRepository by handing a LazyDataCache, a ZonaClienteRepository and a ZonaDao to
 * the AppModule's provideZonaSource. Every get() queries all three providers and the module again,
 * and nothing is cached in this class. A null result throws NullPointerException.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.ZonaDao;
import app.data.LazyDataCache;
import app.data.ZonaClienteRepository;
import app.repository2.ZonaRepository;

import javax.inject.Provider;

/**
 * DI: ES: Factory para ZonaRepository.
 * EN: DI: Factory for ZonaRepository.
 */
public final class ZonaSourceFactory implements Factory<ZonaRepository> {
  public final AppModule module;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<ZonaClienteRepository> zonaClienteRepositoryProvider;

  public final Provider<ZonaDao> zonaDaoProvider;

  /**
   * Only assigns fields; no provider is called until get().
   */
  public ZonaSourceFactory(AppModule module, Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ZonaClienteRepository> zonaClienteRepositoryProvider, Provider<ZonaDao> zonaDaoProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.zonaClienteRepositoryProvider = zonaClienteRepositoryProvider;
    this.zonaDaoProvider = zonaDaoProvider;
  }

  @Override
  public ZonaRepository get() {
    // Providers are queried in argument order, cache, then zona cliente, then DAO; an exception
    // from one skips the later ones and the module.
    return provideZonaSource(module, lazyDataCacheProvider.get(), zonaClienteRepositoryProvider.get(), zonaDaoProvider.get());
  }

  public static ZonaSourceFactory create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ZonaClienteRepository> zonaClienteRepositoryProvider,
      Provider<ZonaDao> zonaDaoProvider) {
    return new ZonaSourceFactory(module, lazyDataCacheProvider, zonaClienteRepositoryProvider, zonaDaoProvider);
  }

  /**
   * Static path for a caller already holding the three inputs; get() uses it as well.
   */
  public static ZonaRepository provideZonaSource(AppModule instance, LazyDataCache lazyDataCache,
      ZonaClienteRepository zonaClienteRepository, ZonaDao zonaDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideZonaSource(lazyDataCache, zonaClienteRepository, zonaDao));
  }
}
