package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;
import app.data2.SharedPreferencesHelper;
import app.repository2.LoginRepository;

import javax.inject.Provider;

/**
 * Builds LoginRepository from a LazyDataCache and a SharedPreferencesHelper via the component's
 * provideCredencialesSource.
 */
public final class RepositoryFactory implements Factory<LoginRepository> {
    public final AppModule component;
    public final Provider<LazyDataCache> sourceProvider;
    public final Provider<SharedPreferencesHelper> localSourceProvider;

    public RepositoryFactory(AppModule component, Provider<LazyDataCache> sourceProvider, Provider<SharedPreferencesHelper> localSourceProvider) {
        this.component = component;
        this.sourceProvider = sourceProvider;
        this.localSourceProvider = localSourceProvider;
    }

    public static RepositoryFactory create(AppModule component, Provider<LazyDataCache> sourceProvider, Provider<SharedPreferencesHelper> localSourceProvider) {
        return new RepositoryFactory(component, sourceProvider, localSourceProvider);
    }

    public static LoginRepository provide(AppModule instance, LazyDataCache source, SharedPreferencesHelper localSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideCredencialesSource(source, localSource));
    }

    @Override // javax.inject.Provider
    public LoginRepository get() {
        // Both sources are resolved fresh on every call, LazyDataCache before
        // SharedPreferencesHelper.
        return provide(this.component, this.sourceProvider.get(), this.localSourceProvider.get());
    }
}
