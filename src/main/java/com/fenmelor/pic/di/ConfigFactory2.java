package com.fenmelor.pic.di;

import config.ConfigStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The ConfigStore comes from the component's provideGroupProductIPClienteFocoDao. No instance is
 * kept between get() calls.
 */
public final class ConfigFactory2 implements Factory<ConfigStore> {
    public final AppModule component;

    public ConfigFactory2(AppModule component) {
        this.component = component;
    }

    public static ConfigFactory2 create(AppModule component) {
        return new ConfigFactory2(component);
    }

    public static ConfigStore provide(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGroupProductIPClienteFocoDao());
    }

    @Override // javax.inject.Provider
    public ConfigStore get() {
        return provide(this.component);
    }
}
