/*
 * Produces the LoginRepository by resolving a LazyDataCache and a SharedPreferencesHelper on each
 * get() and passing both to the AppModule's provideCredencialesSource. The module call owns
 * construction; this class only fetches the inputs, forwards them in that order and rejects a null
 * result.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;
import app.data2.SharedPreferencesHelper;
import app.repository2.LoginRepository;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<LoginRepository> {
    public final AppModule component;
    public final Provider<LazyDataCache> lazyDataCacheProvider;
    /**
     * Second input to provideCredencialesSource, resolved after the cache on every get().
     */
    public final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    public RepositoryFactory(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
        this.component = component;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    }

    public static RepositoryFactory create(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
        return new RepositoryFactory(component, lazyDataCacheProvider, sharedPreferencesHelperProvider);
    }

    public static LoginRepository provide(AppModule instance, LazyDataCache lazyDataCache, SharedPreferencesHelper sharedPreferencesHelper) {
        // A NullPointerException from checkNotNullFromProvides here means the module returned
        // null, not that an argument was null.
        return Preconditions.checkNotNullFromProvides(instance.provideCredencialesSource(lazyDataCache, sharedPreferencesHelper));
    }

    @Override // javax.inject.Provider
    public LoginRepository get() {
        return provide(this.component, this.lazyDataCacheProvider.get(), this.sharedPreferencesHelperProvider.get());
    }
}
