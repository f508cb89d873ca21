/*
 * Builds a CoverageByBrandDownloader by calling provideCoverageByBrandUpdater on the AppModule
 * with four inputs, each resolved from a provider at get() time. create and the constructor only
 * store the providers. get() resolves them in declaration order, and the static proxy forwards
 * them unchanged, throwing NullPointerException if the module returns null.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.brand.BrandCoverageVolumeClientDataSource;
import com.fenmelor.pic.data.brand.BrandDataSource;
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository.BusinessUnitRepository2;


/**
 * Builds CoverageByBrandDownloader from BusinessUnitRepository2, BrandDataSource,
 * BrandCoverageVolumeClientDataSource and updaterutils.UpdaterUtils via provideCoverageByBrandUpdater.
 */
public final class CoverageByBrandFactory implements Factory<CoverageByBrandDownloader> {
  public final AppModule component;

  public final Provider<BusinessUnitRepository2> businessUnitRepositoryProvider;

  public final Provider<BrandDataSource> brandDataSourceProvider;

  /**
   * Supplies the BrandCoverageVolumeClientDataSource that reaches the module as its brandHelper
   * argument, third in order.
   */
  public final Provider<BrandCoverageVolumeClientDataSource> brandHelperProvider;

  /**
   * UpdaterUtils is written with its package-qualified name because the file has no import for it.
   */
  public final Provider<updaterutils.UpdaterUtils> updaterUtilsProvider;

  public CoverageByBrandFactory(AppModule component,
      Provider<BusinessUnitRepository2> businessUnitRepositoryProvider,
      Provider<BrandDataSource> brandDataSourceProvider,
      Provider<BrandCoverageVolumeClientDataSource> brandHelperProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    this.component = component;
    this.businessUnitRepositoryProvider = businessUnitRepositoryProvider;
    this.brandDataSourceProvider = brandDataSourceProvider;
    this.brandHelperProvider = brandHelperProvider;
    this.updaterUtilsProvider = updaterUtilsProvider;
  }

  @Override
  public CoverageByBrandDownloader get() {
    // Each call resolves all four providers again and asks the module for another downloader. This
    // class holds no cached instance.
    return proxyProvideCoverageByBrand(component, businessUnitRepositoryProvider.get(), brandDataSourceProvider.get(), brandHelperProvider.get(), updaterUtilsProvider.get());
  }

  public static CoverageByBrandFactory create(AppModule component,
      Provider<BusinessUnitRepository2> businessUnitRepositoryProvider,
      Provider<BrandDataSource> brandDataSourceProvider,
      Provider<BrandCoverageVolumeClientDataSource> brandHelperProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    return new CoverageByBrandFactory(component, businessUnitRepositoryProvider, brandDataSourceProvider, brandHelperProvider, updaterUtilsProvider);
  }

  /**
   * The module parameter named businessUnitSource receives the BusinessUnitRepository2, which is
   * resolved first.
   */
  public static CoverageByBrandDownloader proxyProvideCoverageByBrand(AppModule instance,
      BusinessUnitRepository2 businessUnitSource, BrandDataSource brandDataSource,
      BrandCoverageVolumeClientDataSource brandHelper, updaterutils.UpdaterUtils updaterUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoverageByBrandUpdater(businessUnitSource, brandDataSource, brandHelper, updaterUtils));
  }
}
