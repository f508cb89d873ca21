/*
 * Supplies an Android Context from the AppModule, feeding provideContext the MyApp instance drawn
 * from appProvider; each get() pulls a fresh value from that provider and calls the module again.
 */
package com.fenmelor.pic.di;

import android.content.Context;

import com.fenmelor.pic.model.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContextFactory implements Factory<Context> {
    public final AppModule component;
    public final Provider<MyApp> appProvider;

    public AppContextFactory(AppModule component, Provider<MyApp> appProvider) {
        this.component = component;
        this.appProvider = appProvider;
    }

    public static AppContextFactory create(AppModule component, Provider<MyApp> appProvider) {
        return new AppContextFactory(component, appProvider);
    }

    public static Context provide(AppModule instance, MyApp app) {
        return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
    }

    @Override // javax.inject.Provider
    public Context get() {
        // Nothing is cached: the Context is whatever provideContext returns for the current MyApp,
        // and a null return throws NullPointerException.
        return provide(this.component, this.appProvider.get());
    }
}
