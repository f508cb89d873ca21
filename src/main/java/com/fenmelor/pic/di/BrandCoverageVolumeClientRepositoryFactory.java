/*
 * Supplies a BrandCoverageVolumeClientRepository2 by asking the stored AppModule on every get().
 * No other inputs are needed.
 */
package com.fenmelor.pic.di;

import app.brand.data.BrandCoverageVolumeClientRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies beyond AppModule. The BrandCoverageVolumeClientRepository2 comes from
 * provideBrandCoverageVolumeClientRepository.
 */
public final class BrandCoverageVolumeClientRepositoryFactory implements Factory<BrandCoverageVolumeClientRepository2> {
  public final AppModule module;

  public BrandCoverageVolumeClientRepositoryFactory(AppModule module) {
    this.module = module;
  }

  public static BrandCoverageVolumeClientRepositoryFactory create(AppModule module) {
    return new BrandCoverageVolumeClientRepositoryFactory(module);
  }

  public static BrandCoverageVolumeClientRepository2 provideBrandCoverageVolumeClientRepository(AppModule module) {
    // The module method called is provideBrandCoverageVolumeClientDao. Its result is returned as
    // the repository type once it has passed the null check.
    return Preconditions.checkNotNullFromProvides(module.provideBrandCoverageVolumeClientDao());
  }

  @Override
  public BrandCoverageVolumeClientRepository2 get() {
    return provideBrandCoverageVolumeClientRepository(module);
  }
}
