package com.fenmelor.pic.di;

import app.cobranzas.store.CuentaCorrienteCleaner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no dependencies besides the component. Each get() returns whatever provideCtcCteDao yields,
 * and this class does no caching.
 */
public final class ConfigFactory3 implements Factory<CuentaCorrienteCleaner> {
    public final AppComponent component;

    public ConfigFactory3(AppComponent component) {
        this.component = component;
    }

    @Override
    public CuentaCorrienteCleaner get() {
        return provideInstance(component);
    }

    public static ConfigFactory3 create(AppComponent component) {
        return new ConfigFactory3(component);
    }

    public static CuentaCorrienteCleaner provideInstance(AppComponent component) {
        return Preconditions.checkNotNullFromProvides(component.provideCtcCteDao());
    }
}
