/*
 * Supplies a PointAwardStore by calling the AppModule's providePointAwardDao on each get(), with
 * no other inputs; a null result is rejected with NullPointerException.
 */
package com.fenmelor.pic.di;

import app.rewards2.PointAwardStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProviderFactory implements Factory<PointAwardStore> {
    public final AppModule component;

    public SessionProviderFactory(AppModule component) {
        this.component = component;
    }

    public static SessionProviderFactory create(AppModule component) {
        return new SessionProviderFactory(component);
    }

    public static PointAwardStore provide(AppModule instance) {
        // Takes no arguments, so this factory needs no dependency providers.
        return Preconditions.checkNotNullFromProvides(instance.providePointAwardDao());
    }

    @Override // javax.inject.Provider
    public PointAwardStore get() {
        return provide(this.component);
    }
}
