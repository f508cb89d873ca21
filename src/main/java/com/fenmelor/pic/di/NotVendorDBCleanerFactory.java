/*
 * Supplies a NotVendorDBCleaner2 by handing a ClienteRepository, a RouteRepository, an
 * ArticuloRepository and a SellerRepository to the AppModule's provideNotVendorDBCleaner. Each
 * get() queries all four providers again and calls the module again, with no caching in this
 * class. A null result from the module throws NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.update.notVendor.NotVendorDBCleaner2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository2.ArticuloRepository;
import app.repository2.ClienteRepository;
import app.repository2.RouteRepository;
import app.repository2.SellerRepository;

import javax.inject.Provider;

/**
 * DI: ES: Factory para NotVendorDBCleaner2 de no vendedor.
 * EN: DI: Factory for no-seller NotVendorDBCleaner2.
 */
public final class NotVendorDBCleanerFactory implements Factory<NotVendorDBCleaner2> {
  public final AppModule module;

  /**
   * Like the other three providers, read only inside get(), so constructing the factory opens no
   * repository.
   */
  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public final Provider<RouteRepository> routeRepositoryProvider;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  public final Provider<SellerRepository> sellerRepositoryProvider;

  /**
   * Only stores references; a null provider goes unnoticed until get() calls it.
   */
  public NotVendorDBCleanerFactory(AppModule module,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<SellerRepository> sellerRepositoryProvider) {
    this.module = module;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.sellerRepositoryProvider = sellerRepositoryProvider;
  }

  @Override
  public NotVendorDBCleaner2 get() {
    // Providers are asked in argument order, cliente, route, articulo, then seller; an exception
    // from any one skips the later ones and the module call.
    return provideNotVendorDBCleaner(module, clienteRepositoryProvider.get(), routeRepositoryProvider.get(), articuloRepositoryProvider.get(), sellerRepositoryProvider.get());
  }

  public static NotVendorDBCleanerFactory create(AppModule module,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<SellerRepository> sellerRepositoryProvider) {
    return new NotVendorDBCleanerFactory(module, clienteRepositoryProvider, routeRepositoryProvider, articuloRepositoryProvider, sellerRepositoryProvider);
  }

  /**
   * Static, so a caller holding the four repositories can get a checked cleaner without a factory
   * instance.
   */
  public static NotVendorDBCleaner2 provideNotVendorDBCleaner(AppModule instance,
      ClienteRepository clienteRepository, RouteRepository routeRepository,
      ArticuloRepository articuloRepository, SellerRepository sellerRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotVendorDBCleaner(clienteRepository, routeRepository, articuloRepository, sellerRepository));
  }
}
