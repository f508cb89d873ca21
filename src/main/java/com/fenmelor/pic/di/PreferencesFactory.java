package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.PedidoDao;

/**
 * Hands out the PedidoDao from the component's providePedidosDao. Every get() makes a fresh call
 * to the component.
 */
public final class PreferencesFactory implements Factory<PedidoDao> {
    public final AppModule component;

    public PreferencesFactory(AppModule component) {
        this.component = component;
    }

    public static PreferencesFactory create(AppModule component) {
        return new PreferencesFactory(component);
    }

    public static PedidoDao provide(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePedidosDao());
    }

    @Override // javax.inject.Provider
    public PedidoDao get() {
        return provide(this.component);
    }
}
