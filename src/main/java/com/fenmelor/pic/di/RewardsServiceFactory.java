/*
 * Makes the PointAwardRepository binding by resolving an AxPicServiceRewards and a PointAwardStore
 * on each get() and handing both to the AppModule's provideRewardsPointAwardSource. No result is
 * cached, and the static provide performs the same call for objects that are already resolved.
 */
package com.fenmelor.pic.di;

import app.rewards2.PointAwardStore;
import com.fenmelor.pic.services.AxPicServiceRewards;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.rewards.repository.PointAwardRepository;

import javax.inject.Provider;

public final class RewardsServiceFactory implements Factory<PointAwardRepository> {
    public final AppModule component;
    public final Provider<AxPicServiceRewards> rewardsServiceProvider;
    /**
     * Resolved after the service on each get(); its value goes second to
     * provideRewardsPointAwardSource.
     */
    public final Provider<PointAwardStore> pointAwardStoreProvider;

    public RewardsServiceFactory(AppModule component, Provider<AxPicServiceRewards> rewardsServiceProvider, Provider<PointAwardStore> pointAwardStoreProvider) {
        this.component = component;
        this.rewardsServiceProvider = rewardsServiceProvider;
        this.pointAwardStoreProvider = pointAwardStoreProvider;
    }

    public static RewardsServiceFactory create(AppModule component, Provider<AxPicServiceRewards> rewardsServiceProvider, Provider<PointAwardStore> pointAwardStoreProvider) {
        // Adds nothing beyond the constructor; the providers are not touched until get().
        return new RewardsServiceFactory(component, rewardsServiceProvider, pointAwardStoreProvider);
    }

    public static PointAwardRepository provide(AppModule instance, AxPicServiceRewards rewardsService, PointAwardStore pointAwardStore) {
        // Throws NullPointerException when the module returns null, so get() never yields a null
        // repository.
        return Preconditions.checkNotNullFromProvides(instance.provideRewardsPointAwardSource(rewardsService, pointAwardStore));
    }

    @Override // javax.inject.Provider
    public PointAwardRepository get() {
        return provide(this.component, this.rewardsServiceProvider.get(), this.pointAwardStoreProvider.get());
    }
}
