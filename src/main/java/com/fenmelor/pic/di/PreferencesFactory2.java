package com.fenmelor.pic.di;

import app.perception.data.PerceptionArticleRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Component-only factory: each get() calls providePerceptionArticleDao again, so any
 * single-instance behaviour must come from the component.
 */
public final class PreferencesFactory2 implements Factory<PerceptionArticleRepository> {
    public final AppComponent component;

    public PreferencesFactory2(AppComponent component) {
        this.component = component;
    }

    @Override
    public PerceptionArticleRepository get() {
        return provideInstance(component);
    }

    public static PreferencesFactory2 create(AppComponent component) {
        return new PreferencesFactory2(component);
    }

    public static PerceptionArticleRepository provideInstance(AppComponent component) {
        return Preconditions.checkNotNullFromProvides(component.providePerceptionArticleDao());
    }
}
