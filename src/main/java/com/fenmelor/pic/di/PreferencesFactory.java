package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.PedidoDao;

/**
 * Hands out the PedidoDao from the component's providePedidosDao. Every get() makes a fresh call
 * to the component.
 */
public final class PreferencesFactory implements Factory<PedidoDao> {
    public final AppComponent component;

    public PreferencesFactory(AppComponent component) {
        this.component = component;
    }

    public static PreferencesFactory create(AppComponent component) {
        return new PreferencesFactory(component);
    }

    public static PedidoDao provide(AppComponent instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePedidosDao());
    }

    @Override // javax.inject.Provider
    public PedidoDao get() {
        return provide(this.component);
    }
}
