/*
 * Hands out a CheckinController built by the AppModule's provideCheckinController. get() forwards
 * to the static provide, so callers that hold only a module can skip the factory object.
 */
package com.fenmelor.pic.di;

import app.checkin.CheckinController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiConfigFactory implements Factory<CheckinController> {
    public final AppModule component;

    public ApiConfigFactory(AppModule component) {
        this.component = component;
    }

    public static ApiConfigFactory create(AppModule component) {
        return new ApiConfigFactory(component);
    }

    public static CheckinController provide(AppModule instance) {
        // A null from the module throws NullPointerException here rather than being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideCheckinController());
    }

    @Override // javax.inject.Provider
    public CheckinController get() {
        return provide(this.component);
    }
}
