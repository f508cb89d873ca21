/*
 * Supplies a BrandRepository2 from the AppModule's provideBrandDao; get() and the static
 * provideConfig take the same path.
 */
package com.fenmelor.pic.di;

import app.brand.data.BrandRepository2;

public final class ConfigProvider implements dagger.internal.Factory<BrandRepository2> {
  public final AppModule component;

  public ConfigProvider(AppModule component) {
    this.component = component;
  }

  public static ConfigProvider create(AppModule component) {
    return new ConfigProvider(component);
  }

  public static BrandRepository2 provideConfig(AppModule component) {
    // Dagger's null check turns a null from the module into an immediate exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideBrandDao());
  }

  @Override
  public BrandRepository2 get() {
    return provideConfig(component);
  }
}
