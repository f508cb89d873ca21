/*
 * Supplies PerceptionRepository2 from the module's parameterless providePerceptionDaoSync and
 * calls it afresh on every get().
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.perception.data.PerceptionRepository2;

public final class PerceptionRepository2Factory implements Factory<PerceptionRepository2> {
    /**
     * The only state, since the factory takes no Provider dependencies.
     */
    public final AppModule appComponent;

    public PerceptionRepository2Factory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static PerceptionRepository2Factory create(AppModule appComponent) {
        return new PerceptionRepository2Factory(appComponent);
    }

    public static PerceptionRepository2 provideInstance(AppModule appComponent) {
        // A null return from providePerceptionDaoSync becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appComponent.providePerceptionDaoSync());
    }

    @Override // javax.inject.Provider
    public PerceptionRepository2 get() {
        return provideInstance(this.appComponent);
    }
}
