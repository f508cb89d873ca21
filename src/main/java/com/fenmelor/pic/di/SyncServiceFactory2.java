/*
 * Produces a PlusPointAwardRepository by resolving one PlusPointAwardStore and passing it to the
 * AppModule's provideRewardsPlusPointAwardSource. The static provide makes the same call for a
 * store that is already resolved, and nothing is cached.
 */
package com.fenmelor.pic.di;

import app.rewards2.PlusPointAwardStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.rewards.repository.PlusPointAwardRepository;

import javax.inject.Provider;

public final class SyncServiceFactory2 implements Factory<PlusPointAwardRepository> {
    public final AppModule component;
    /**
     * Single input of the module call, fetched again on each get().
     */
    public final Provider<PlusPointAwardStore> sourceProvider;

    public SyncServiceFactory2(AppModule component, Provider<PlusPointAwardStore> sourceProvider) {
        this.component = component;
        this.sourceProvider = sourceProvider;
    }

    public static SyncServiceFactory2 create(AppModule component, Provider<PlusPointAwardStore> sourceProvider) {
        return new SyncServiceFactory2(component, sourceProvider);
    }

    public static PlusPointAwardRepository provide(AppModule instance, PlusPointAwardStore source) {
        // Only the returned repository is checked for null; a null store is passed on as given.
        return Preconditions.checkNotNullFromProvides(instance.provideRewardsPlusPointAwardSource(source));
    }

    @Override // javax.inject.Provider
    public PlusPointAwardRepository get() {
        return provide(this.component, this.sourceProvider.get());
    }
}
