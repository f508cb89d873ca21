/*
 * Produces RewardCampaignRepository on demand. get() asks the Provider for the store, and
 * provideInstance passes it to the AppModule method and checks the result. The store is resolved
 * per call, never at construction.
 */
package com.fenmelor.pic.di;

import app.rewards2.RewardCampaignStore;
import app.rewards.repository.RewardCampaignRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds RewardCampaignRepository through provideRewardsCampaignSource, feeding it the
 * RewardCampaignStore.
 */
public final class RepositoryFactory2 implements Factory<RewardCampaignRepository> {
    public final AppModule component;

    public final Provider<RewardCampaignStore> rewardCampaignStoreProvider;

    public RepositoryFactory2(AppModule component,
            Provider<RewardCampaignStore> rewardCampaignStoreProvider) {
        this.component = component;
        this.rewardCampaignStoreProvider = rewardCampaignStoreProvider;
    }

    @Override
    public RewardCampaignRepository get() {
        // No result is retained, so two get() calls make two calls to
        // provideRewardsCampaignSource.
        return provideInstance(component, rewardCampaignStoreProvider.get());
    }

    public static RepositoryFactory2 create(AppModule component,
            Provider<RewardCampaignStore> rewardCampaignStoreProvider) {
        return new RepositoryFactory2(component, rewardCampaignStoreProvider);
    }

    public static RewardCampaignRepository provideInstance(AppModule component,
            RewardCampaignStore rewardCampaignStore) {
        // NullPointerException here means the module method returned null.
        return Preconditions.checkNotNullFromProvides(component.provideRewardsCampaignSource(rewardCampaignStore));
    }
}
