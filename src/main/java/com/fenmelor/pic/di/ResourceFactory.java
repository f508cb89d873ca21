/*
 * Supplies PlusPointAwardStore from AppModule.providePlusPointAwardDao. get() forwards to the
 * static provideInstance on every call and keeps no instance. A null store from the module throws
 * NullPointerException.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.rewards2.PlusPointAwardStore;

@SuppressWarnings("ALL")
public final class ResourceFactory implements Factory<PlusPointAwardStore> {
    public final AppModule component;

    public ResourceFactory(AppModule componentModule) {
        this.component = componentModule;
    }

    public static ResourceFactory create(AppModule componentModule) {
        return new ResourceFactory(componentModule);
    }

    /**
     * Needs only the module, so it can be called without a factory object.
     */
    public static PlusPointAwardStore provideInstance(AppModule componentModule) {
        return Preconditions.checkNotNullFromProvides(componentModule.providePlusPointAwardDao());
    }

    @Override // javax.inject.Provider
    public PlusPointAwardStore get() {
        return provideInstance(component);
    }
}
