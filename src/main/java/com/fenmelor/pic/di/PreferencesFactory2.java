/*
 * Provides a PerceptionArticleRepository by calling the no-argument providePerceptionArticleDao on
 * the AppModule kept in component, once per get() call.
 */
package com.fenmelor.pic.di;

import app.perception.data.PerceptionArticleRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory2 implements Factory<PerceptionArticleRepository> {
    public final AppModule component;

    public PreferencesFactory2(AppModule component) {
        this.component = component;
    }

    @Override
    public PerceptionArticleRepository get() {
        return provideInstance(component);
    }

    public static PreferencesFactory2 create(AppModule component) {
        return new PreferencesFactory2(component);
    }

    public static PerceptionArticleRepository provideInstance(AppModule component) {
        // The module's result passes through unchanged unless it is null, in which case
        // NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(component.providePerceptionArticleDao());
    }
}
