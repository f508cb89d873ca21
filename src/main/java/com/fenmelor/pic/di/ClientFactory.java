/*
 * Supplies LazyDataCache by calling AppModule.provideDatosLazyDataCache on each get(). It needs
 * nothing besides the module and keeps no instance. A null from the module raises
 * NullPointerException.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;

@SuppressWarnings("ALL")
public final class ClientFactory implements Factory<LazyDataCache> {
    public final AppModule component;

    public ClientFactory(AppModule componentModule) {
        this.component = componentModule;
    }

    public static ClientFactory create(AppModule componentModule) {
        return new ClientFactory(componentModule);
    }

    public static LazyDataCache provideInstance(AppModule componentModule) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideDatosLazyDataCache());
    }

    @Override // javax.inject.Provider
    public LazyDataCache get() {
        return provideInstance(component);
    }
}
