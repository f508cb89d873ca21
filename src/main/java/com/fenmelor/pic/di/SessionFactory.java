/*
 * Binds WhenOutputStore to the graph through the static provideInstance, which needs only the
 * module.
 */
package com.fenmelor.pic.di;

import quarinia.store.WhenOutputStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() asks AppModule.provideQuariNiaWhenOutputDao again for a WhenOutputStore.
 */
@SuppressWarnings("ALL")
public final class SessionFactory implements Factory<WhenOutputStore> {
    public final AppModule component;

    public SessionFactory(AppModule componentModule) {
        this.component = componentModule;
    }

    public static SessionFactory create(AppModule componentModule) {
        return new SessionFactory(componentModule);
    }

    /**
     * A null store from the module raises NullPointerException here instead of reaching the
     * injected class.
     */
    public static WhenOutputStore provideInstance(AppModule componentModule) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideQuariNiaWhenOutputDao());
    }

    @Override // javax.inject.Provider
    public WhenOutputStore get() {
        return provideInstance(component);
    }
}
