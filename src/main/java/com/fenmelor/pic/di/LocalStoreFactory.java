/*
 * Exposes the app.visits.VisitLogController that AppModule.provideVisitLogController returns. It
 * has no dependencies besides the module itself.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies app.visits.VisitLogController from AppModule.provideVisitLogController. Each get() calls the
 * module again.
 */
@SuppressWarnings("ALL")
public final class LocalStoreFactory implements Factory<app.visits.VisitLogController> {
    public final AppModule component;

    public LocalStoreFactory(AppModule componentModule) {
        this.component = componentModule;
    }

    public static LocalStoreFactory create(AppModule componentModule) {
        return new LocalStoreFactory(componentModule);
    }

    /**
     * Throws NullPointerException when the module returns null, so injected classes never receive
     * a null controller.
     */
    public static app.visits.VisitLogController provideInstance(AppModule componentModule) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideVisitLogController());
    }

    @Override // javax.inject.Provider
    public app.visits.VisitLogController get() {
        return provideInstance(component);
    }
}
