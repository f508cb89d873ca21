/*
 * Provides updaterutils.UpdaterUtils through a one-argument factory over AppModule, reachable
 * either as an instance via create and get() or directly via the static provide.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies updaterutils.UpdaterUtils from the component's provideUpdaterUtils. No instance is kept, so each
 * get() calls through.
 */
public final class ReportServiceFactory implements Factory<updaterutils.UpdaterUtils> {
    public final AppModule component;

    public ReportServiceFactory(AppModule component) {
        this.component = component;
    }

    public static ReportServiceFactory create(AppModule component) {
        return new ReportServiceFactory(component);
    }

    public static updaterutils.UpdaterUtils provide(AppModule instance) {
        // provideUpdaterUtils takes no arguments, so this factory needs no providers; a null
        // return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUpdaterUtils());
    }

    @Override // javax.inject.Provider
    public updaterutils.UpdaterUtils get() {
        return provide(this.component);
    }
}
