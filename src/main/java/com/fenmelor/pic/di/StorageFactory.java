package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.SurveySectionDao;

/**
 * Supplies SurveySectionDao from the component's provideSurveySectionDao. No instance is kept, so
 * each get() calls through.
 */
public final class StorageFactory implements Factory<SurveySectionDao> {
    public final AppComponent component;

    public StorageFactory(AppComponent component) {
        this.component = component;
    }

    public static StorageFactory create(AppComponent component) {
        return new StorageFactory(component);
    }

    public static SurveySectionDao provide(AppComponent instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSurveySectionDao());
    }

    @Override // javax.inject.Provider
    public SurveySectionDao get() {
        return provide(this.component);
    }
}
