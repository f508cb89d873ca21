/*
 * Dagger factory that returns a ZonaDao by calling the held AppModule on every get(), with no
 * cached instance.
 */
package com.fenmelor.pic.di;

import app.dao.ZonaDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ZonaDao from AppModule.provideZonaDao, which takes no arguments.
 */
public final class DeviceInfoFactory implements Factory<ZonaDao> {
  public final AppModule module;

  public DeviceInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ZonaDao get() {
    return proxyProvideDeviceInfo(module);
  }

  public static DeviceInfoFactory create(AppModule module) {
    return new DeviceInfoFactory(module);
  }

  public static ZonaDao proxyProvideDeviceInfo(AppModule instance) {
    // checkNotNullFromProvides throws if the module hands back null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideZonaDao());
  }
}
