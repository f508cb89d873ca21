/*
 * Wraps the module's provideGroupProductSourceEntitySource, feeding it a LazyDataCache and a
 * GroupProductSourceEntityDAO pulled from providers on each get(). The static provideInstance does
 * the module call and the null check, so it can be used without a factory instance.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies app.repository.GroupProductSourceEntityRepository built from a LazyDataCache and a
 * com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO. UseCaseParameters3 produces the second type, so it fits as
 * that provider.
 */
public final class UseCaseState implements Factory<app.repository.GroupProductSourceEntityRepository> {
    public final AppModule appComponent;
    /**
     * Despite its name, this field holds the DAO provider, not a provider of the repository type
     * this factory returns.
     */
    public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO> groupProductSourceEntityRepositoryProvider;
    public final Provider<LazyDataCache> lazyDataCacheProvider;

    /**
     * Parameter order is the cache, then the DAO, matching provideInstance and the module method.
     */
    public UseCaseState(AppModule appComponent, Provider<LazyDataCache> provider, Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO> provider2) {
        this.appComponent = appComponent;
        this.lazyDataCacheProvider = provider;
        this.groupProductSourceEntityRepositoryProvider = provider2;
    }

    public static UseCaseState create(AppModule appComponent, Provider<LazyDataCache> provider, Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO> provider2) {
        return new UseCaseState(appComponent, provider, provider2);
    }

    public static app.repository.GroupProductSourceEntityRepository provideInstance(AppModule appComponent, LazyDataCache lazyDataCache, com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO groupProductSourceEntityRepository) {
        // The parameter named groupProductSourceEntityRepository is the DAO, and a null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideGroupProductSourceEntitySource(lazyDataCache, groupProductSourceEntityRepository));
    }

    @Override // javax.inject.Provider
    public app.repository.GroupProductSourceEntityRepository get() {
        // Fetches the cache before the DAO, calling each provider once per call.
        return provideInstance(this.appComponent, this.lazyDataCacheProvider.get(), this.groupProductSourceEntityRepositoryProvider.get());
    }
}
