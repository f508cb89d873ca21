/*
 * Gives out a SurveySectionDao from the AppModule's provideSurveySectionDao, calling it afresh on
 * every get() and failing with NullPointerException if it returns null.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.SurveySectionDao;

public final class StorageFactory implements Factory<SurveySectionDao> {
    public final AppModule component;

    public StorageFactory(AppModule component) {
        this.component = component;
    }

    public static StorageFactory create(AppModule component) {
        return new StorageFactory(component);
    }

    public static SurveySectionDao provide(AppModule instance) {
        // No dependencies are needed; the module alone decides which DAO is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideSurveySectionDao());
    }

    @Override // javax.inject.Provider
    public SurveySectionDao get() {
        return provide(this.component);
    }
}
