package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import entity.GroupProductSourceEntityRepository;
import groupproduct.GroupProductEntityRepository;

import javax.inject.Provider;

/**
 * Supplies GroupProductEntityRepository built from a LazyDataCache and a
 * GroupProductSourceEntityRepository. UseCaseParameters3 produces the second type, so it fits as
 * that provider.
 */
public final class UseCaseState implements Factory<GroupProductEntityRepository> {
    public final AppModule appComponent;
    public final Provider<GroupProductSourceEntityRepository> groupProductSourceEntityRepositoryProvider;
    public final Provider<LazyDataCache> lazyDataCacheProvider;

    public UseCaseState(AppModule appComponent, Provider<LazyDataCache> provider, Provider<GroupProductSourceEntityRepository> provider2) {
        this.appComponent = appComponent;
        this.lazyDataCacheProvider = provider;
        this.groupProductSourceEntityRepositoryProvider = provider2;
    }

    public static UseCaseState create(AppModule appComponent, Provider<LazyDataCache> provider, Provider<GroupProductSourceEntityRepository> provider2) {
        return new UseCaseState(appComponent, provider, provider2);
    }

    public static GroupProductEntityRepository provideInstance(AppModule appComponent, LazyDataCache lazyDataCache, GroupProductSourceEntityRepository groupProductSourceEntityRepository) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideGroupProductEntityRepository(lazyDataCache, groupProductSourceEntityRepository));
    }

    @Override // javax.inject.Provider
    public GroupProductEntityRepository get() {
        // Both dependencies are fetched on each call, cache first. If the cache provider throws,
        // the source repository is never requested.
        return provideInstance(this.appComponent, this.lazyDataCacheProvider.get(), this.groupProductSourceEntityRepositoryProvider.get());
    }
}
