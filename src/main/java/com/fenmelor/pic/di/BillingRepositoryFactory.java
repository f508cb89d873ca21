package com.fenmelor.pic.di;

import dao.PedidoItemDao;
import app.repository2.ArticuloRepository;
import repository.PedidoItemRepository;
import app.data.LazyDataCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds PedidoItemRepository from an ArticuloRepository, a LazyDataCache and a PedidoItemDao
 * through providePedidoItemSource.
 */
public final class BillingRepositoryFactory implements Factory<PedidoItemRepository> {
  public final AppModule module;

  /**
   * Field names do not follow the types: account yields ArticuloRepository, ledger yields
   * LazyDataCache, and catalog yields PedidoItemDao.
   */
  public final Provider<ArticuloRepository> accountSourceProvider;

  public final Provider<LazyDataCache> ledgerSourceProvider;

  public final Provider<PedidoItemDao> catalogRepositoryProvider;

  public BillingRepositoryFactory(AppModule module,
      Provider<ArticuloRepository> accountSourceProvider,
      Provider<LazyDataCache> ledgerSourceProvider,
      Provider<PedidoItemDao> catalogRepositoryProvider) {
    this.module = module;
    this.accountSourceProvider = accountSourceProvider;
    this.ledgerSourceProvider = ledgerSourceProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static BillingRepositoryFactory create(AppModule module,
      Provider<ArticuloRepository> accountSourceProvider,
      Provider<LazyDataCache> ledgerSourceProvider,
      Provider<PedidoItemDao> catalogRepositoryProvider) {
    return new BillingRepositoryFactory(module,accountSourceProvider,ledgerSourceProvider,catalogRepositoryProvider);
  }

  public static PedidoItemRepository provideInstance(AppModule module,
      ArticuloRepository articuloRepository, LazyDataCache lazyDataCache,
      PedidoItemDao pedidoItemRepository) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePedidoItemSource(articuloRepository, lazyDataCache, pedidoItemRepository));  }

  @Override
  public PedidoItemRepository get() {
    // Argument order matches provideInstance, and resolution runs left to right.
    return provideInstance(module, accountSourceProvider.get(),ledgerSourceProvider.get(),catalogRepositoryProvider.get());
  }
}
