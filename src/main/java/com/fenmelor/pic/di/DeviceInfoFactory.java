package com.fenmelor.pic.di;

import app.dao.ZonaDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ZonaDao from AppComponent.provideZonaDao, which takes no arguments.
 */
public final class DeviceInfoFactory implements Factory<ZonaDao> {
  public final AppComponent module;

  public DeviceInfoFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public ZonaDao get() {
    return proxyProvideDeviceInfo(module);
  }

  public static DeviceInfoFactory create(AppComponent module) {
    return new DeviceInfoFactory(module);
  }

  public static ZonaDao proxyProvideDeviceInfo(AppComponent instance) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZonaDao());
  }
}
