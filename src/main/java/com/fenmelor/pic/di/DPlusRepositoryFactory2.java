/*
 * Supplies a BeesPedidoDataSource built from an AxPicServiceDPlus. get() resolves the service from
 * its provider and the static provideDPlusRepository passes it to
 * AppModule.provideBeesPedidosSource. Each call repeats this, and a null result is rejected.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.bees.BeesPedidoDataSource;
import com.fenmelor.pic.services.AxPicServiceDPlus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DPlusRepositoryFactory2 implements Factory<BeesPedidoDataSource> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> dPlusServiceProvider;

  public DPlusRepositoryFactory2(AppModule module,
      Provider<AxPicServiceDPlus> dPlusServiceProvider) {
    this.module = module;
    this.dPlusServiceProvider = dPlusServiceProvider;
  }

  public static DPlusRepositoryFactory2 create(AppModule module,
      Provider<AxPicServiceDPlus> dPlusServiceProvider) {
    return new DPlusRepositoryFactory2(module, dPlusServiceProvider);
  }

  public static BeesPedidoDataSource provideDPlusRepository(AppModule module, AxPicServiceDPlus axPicServiceDPlus) {
    // The module method actually called is provideBeesPedidosSource. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBeesPedidosSource(axPicServiceDPlus));
  }

  @Override
  public BeesPedidoDataSource get() {
    return provideDPlusRepository(module, dPlusServiceProvider.get());
  }
}
