package com.fenmelor.pic.di;

import app.repository2.ArticuloRepository;
import app.data.LazyDataCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds app.repository2.PedidoItemRepository from an ArticuloRepository, a LazyDataCache and a app.dao.PedidoItemRepository
 * through providePedidoItemSource.
 */
public final class BillingRepositoryFactory implements Factory<app.repository2.PedidoItemRepository> {
  public final AppModule module;

  /**
   * Field names do not follow the types: account yields ArticuloRepository, ledger yields
   * LazyDataCache, and catalog yields app.dao.PedidoItemRepository.
   */
  public final Provider<ArticuloRepository> accountSourceProvider;

  public final Provider<LazyDataCache> ledgerSourceProvider;

  public final Provider<app.dao.PedidoItemRepository> catalogRepositoryProvider;

  public BillingRepositoryFactory(AppModule module,
      Provider<ArticuloRepository> accountSourceProvider,
      Provider<LazyDataCache> ledgerSourceProvider,
      Provider<app.dao.PedidoItemRepository> catalogRepositoryProvider) {
    this.module = module;
    this.accountSourceProvider = accountSourceProvider;
    this.ledgerSourceProvider = ledgerSourceProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static BillingRepositoryFactory create(AppModule module,
      Provider<ArticuloRepository> accountSourceProvider,
      Provider<LazyDataCache> ledgerSourceProvider,
      Provider<app.dao.PedidoItemRepository> catalogRepositoryProvider) {
    return new BillingRepositoryFactory(module,accountSourceProvider,ledgerSourceProvider,catalogRepositoryProvider);
  }

  public static app.repository2.PedidoItemRepository provideInstance(AppModule module,
      ArticuloRepository articuloRepository, LazyDataCache lazyDataCache,
      app.dao.PedidoItemRepository pedidoItemRepository) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePedidoItemSource(articuloRepository, lazyDataCache, pedidoItemRepository));  }

  @Override
  public app.repository2.PedidoItemRepository get() {
    // Argument order matches provideInstance, and resolution runs left to right.
    return provideInstance(module, accountSourceProvider.get(),ledgerSourceProvider.get(),catalogRepositoryProvider.get());
  }
}
