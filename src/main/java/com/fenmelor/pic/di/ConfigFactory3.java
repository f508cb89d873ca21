/*
 * Provides a CuentaCorrienteCleaner by calling provideCtcCteDao on the AppModule instance in
 * component. That method takes no arguments, so the factory holds no Providers.
 */
package com.fenmelor.pic.di;

import app.cobranzas.store.CuentaCorrienteCleaner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory3 implements Factory<CuentaCorrienteCleaner> {
    public final AppModule component;

    public ConfigFactory3(AppModule component) {
        this.component = component;
    }

    @Override
    public CuentaCorrienteCleaner get() {
        return provideInstance(component);
    }

    public static ConfigFactory3 create(AppModule component) {
        return new ConfigFactory3(component);
    }

    public static CuentaCorrienteCleaner provideInstance(AppModule component) {
        // A null result raises NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(component.provideCtcCteDao());
    }
}
