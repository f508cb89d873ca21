/*
 * Binds WhenSentenceStore for injection. get() forwards to the static provideInstance, which takes
 * the store from the module's provideQuariNiaWhenSentenceDao and throws NullPointerException if it
 * is null.
 */
package com.fenmelor.pic.di;

import quarinia.store.WhenSentenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WhenSentenceStore via AppModule.provideQuariNiaWhenSentenceDao. Nothing is
 * cached between get() calls.
 */
@SuppressWarnings("ALL")
public final class ConfigFactory implements Factory<WhenSentenceStore> {
    public final AppModule component;

    public ConfigFactory(AppModule componentModule) {
        this.component = componentModule;
    }

    public static ConfigFactory create(AppModule componentModule) {
        return new ConfigFactory(componentModule);
    }

    /**
     * Static, so it can be called with only the module and no factory instance.
     */
    public static WhenSentenceStore provideInstance(AppModule componentModule) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideQuariNiaWhenSentenceDao());
    }

    @Override // javax.inject.Provider
    public WhenSentenceStore get() {
        return provideInstance(component);
    }
}
