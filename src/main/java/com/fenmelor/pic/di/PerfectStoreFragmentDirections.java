/*
 * Supplies ProductivityMonthlyClientStore by calling the module's parameterless
 * provideProductivityMonthlyDao on every get(), and the AppModule is its only state.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.productivity2.ProductivityMonthlyClientStore;

public final class PerfectStoreFragmentDirections implements Factory<ProductivityMonthlyClientStore> {
    public final AppModule appComponent;

    public PerfectStoreFragmentDirections(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static PerfectStoreFragmentDirections create(AppModule appComponent) {
        return new PerfectStoreFragmentDirections(appComponent);
    }

    public static ProductivityMonthlyClientStore provideInstance(AppModule appComponent) {
        // Preconditions rejects a null from the module with a NullPointerException, so get()
        // either returns non-null or throws.
        return Preconditions.checkNotNullFromProvides(appComponent.provideProductivityMonthlyDao());
    }

    @Override // javax.inject.Provider
    public ProductivityMonthlyClientStore get() {
        // Nothing is cached here, so each call reaches the module.
        return provideInstance(this.appComponent);
    }
}
