/*
 * Supplies DiscountDataSource by combining the remote AxPicServiceDPlus with DiscountRepository2
 * through the held AppModule's provideDiscountSource. The providers are stored at construction.
 * Each get() resolves both, service first, and delegates to newInstance.
 */
package com.fenmelor.pic.di;

import app.discount.DiscountRepository2;
import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountSourceFactory implements dagger.internal.Factory<DiscountDataSource> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> axPicServiceProvider;

  /**
   * Provider of DiscountRepository2; it is asked after the service provider on each get().
   */
  public final Provider<DiscountRepository2> discountRepositoryProvider;

  /**
   * Stores the module and both providers without resolving or checking them.
   */
  public DiscountSourceFactory(AppModule module,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<DiscountRepository2> discountRepositoryProvider) {
    this.module = module;
    this.axPicServiceProvider = axPicServiceProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
  }

  public static DiscountSourceFactory create(AppModule module,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<DiscountRepository2> discountRepositoryProvider) {
    return new DiscountSourceFactory(module, axPicServiceProvider, discountRepositoryProvider);
  }

  public static DiscountDataSource newInstance(AppModule module, AxPicServiceDPlus axPicService,
      DiscountRepository2 discountRepository) {
    // Passes the service before the repository, matching the module method; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDiscountSource(axPicService, discountRepository));
  }

  @Override
  public DiscountDataSource get() {
    return newInstance(module, axPicServiceProvider.get(), discountRepositoryProvider.get());
  }
}
