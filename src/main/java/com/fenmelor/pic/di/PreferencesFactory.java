package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the app.dao.PedidoRepository from the component's providePedidosDao. Every get() makes a fresh call
 * to the component.
 */
public final class PreferencesFactory implements Factory<app.dao.PedidoRepository> {
    public final AppModule component;

    public PreferencesFactory(AppModule component) {
        this.component = component;
    }

    public static PreferencesFactory create(AppModule component) {
        return new PreferencesFactory(component);
    }

    public static app.dao.PedidoRepository provide(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePedidosDao());
    }

    @Override // javax.inject.Provider
    public app.dao.PedidoRepository get() {
        return provide(this.component);
    }
}
