/*
 * Builds a BrandCoverageVolumeClientDataSource from three dependencies. On get() it pulls an
 * AxPicServiceDPlus, a ResponseParser and a BrandCoverageVolumeClientRepository2 from their
 * Providers and passes them to the AppModule's provideBrandCoverageVolumeClientSource. The
 * Providers are stored unresolved, so none of them is called until get() runs.
 */
package com.fenmelor.pic.di;

import app.brand.data.BrandCoverageVolumeClientRepository2;
import com.fenmelor.pic.data.brand.BrandCoverageVolumeClientDataSource;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import javax.inject.Provider;

public final class BrandFactory implements dagger.internal.Factory<BrandCoverageVolumeClientDataSource> {
  public final AppModule component;

  public final Provider<AxPicServiceDPlus> dPlusService;

  public final Provider<ResponseParser> responseParser;

  public final Provider<BrandCoverageVolumeClientRepository2> brandSettings;

  /**
   * Stores Providers rather than instances, so the factory can be wired before any of these
   * objects exist.
   */
  public BrandFactory(AppModule component, Provider<AxPicServiceDPlus> dPlusService,
      Provider<ResponseParser> responseParser, Provider<BrandCoverageVolumeClientRepository2> brandSettings) {
    this.component = component;
    this.dPlusService = dPlusService;
    this.responseParser = responseParser;
    this.brandSettings = brandSettings;
  }

  public static BrandFactory create(AppModule component,
      Provider<AxPicServiceDPlus> dPlusService, Provider<ResponseParser> responseParser,
      Provider<BrandCoverageVolumeClientRepository2> brandSettings) {
    return new BrandFactory(component, dPlusService, responseParser, brandSettings);
  }

  public static BrandCoverageVolumeClientDataSource provideBrand(AppModule component,
      AxPicServiceDPlus dPlusService, ResponseParser responseParser,
      BrandCoverageVolumeClientRepository2 brandSettings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideBrandCoverageVolumeClientSource(dPlusService, responseParser, brandSettings));
  }

  @Override
  public BrandCoverageVolumeClientDataSource get() {
    // Each Provider's get() runs on every call, in argument order. Whether that yields fresh or
    // shared objects depends on how those Providers were bound.
    return provideBrand(component, dPlusService.get(), responseParser.get(), brandSettings.get());
  }
}
