/*
 * Supplies a BrandDataSource for Dagger from an AxPicServiceDPlus, a ResponseParser and a
 * BrandRepository2, each taken from its provider on every get(). provideInstance passes them to
 * AppModule.provideBrandSource and rejects a null result. Nothing is cached, so every get() calls
 * the module again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.brand.BrandDataSource;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import app.brand.data.BrandRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandRepository_Factory implements Factory<BrandDataSource> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> servicesProvider;

  public final Provider<ResponseParser> responseParserProvider;

  public final Provider<BrandRepository2> brandRepositoryProvider;

  public BrandRepository_Factory(AppModule module, Provider<AxPicServiceDPlus> servicesProvider,
      Provider<ResponseParser> responseParserProvider, Provider<BrandRepository2> brandRepositoryProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
    this.responseParserProvider = responseParserProvider;
    this.brandRepositoryProvider = brandRepositoryProvider;
  }

  @Override
  public BrandDataSource get() {
    // Providers are queried in the order service, parser, repository, which matches the parameters
    // of provideInstance.
    return provideInstance(module, servicesProvider.get(), responseParserProvider.get(), brandRepositoryProvider.get());
  }

  public static BrandRepository_Factory create(AppModule module,
      Provider<AxPicServiceDPlus> servicesProvider, Provider<ResponseParser> responseParserProvider,
      Provider<BrandRepository2> brandRepositoryProvider) {
    return new BrandRepository_Factory(module, servicesProvider, responseParserProvider, brandRepositoryProvider);
  }

  /**
   * The BrandRepository2 argument arrives under the parameter name dao and is passed to the module
   * unchanged; a null module result throws NullPointerException.
   */
  public static BrandDataSource provideInstance(AppModule module, AxPicServiceDPlus service,
      ResponseParser responseParser, BrandRepository2 dao) {
    return Preconditions.checkNotNullFromProvides(module.provideBrandSource(service, responseParser, dao));
  }
}
