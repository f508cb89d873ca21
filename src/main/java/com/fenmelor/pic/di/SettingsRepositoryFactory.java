/*
 * Builds app.repository2.SettingRepository on top of app.dao.SettingRepository plus a cache. get()
 * resolves a LazyDataCache and the DAO-side repository. The static provideInstance hands both to
 * AppModule.provideSettingSource and throws NullPointerException if it returns null.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;

import javax.inject.Provider;

/**
 * Supplies app.repository2.SettingRepository from LazyDataCache and app.dao.SettingRepository.
 */
@SuppressWarnings("ALL")
public final class SettingsRepositoryFactory implements Factory<app.repository2.SettingRepository> {
    public final AppModule component;
    public final Provider<LazyDataCache> lazyDataCacheProvider;
    /**
     * Provides the app.dao SettingRepository, which ReportFactory supplies, not the
     * app.repository2 type this factory returns.
     */
    public final Provider<app.dao.SettingRepository> settingDaoProvider;

    public SettingsRepositoryFactory(AppModule componentModule, Provider<LazyDataCache> lazyDataCacheProvider, Provider<app.dao.SettingRepository> settingDaoProvider) {
        this.component = componentModule;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.settingDaoProvider = settingDaoProvider;
    }

    public static SettingsRepositoryFactory create(AppModule componentModule, Provider<LazyDataCache> lazyDataCacheProvider, Provider<app.dao.SettingRepository> settingDaoProvider) {
        return new SettingsRepositoryFactory(componentModule, lazyDataCacheProvider, settingDaoProvider);
    }

    /**
     * Argument order matches provideSettingSource: cache first, DAO second.
     */
    public static app.repository2.SettingRepository provideInstance(AppModule componentModule, LazyDataCache lazyDataCache, app.dao.SettingRepository settingDao) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideSettingSource(lazyDataCache, settingDao));
    }

    @Override // javax.inject.Provider
    public app.repository2.SettingRepository get() {
        // Nothing is kept, so each call resolves both providers and builds through the module
        // again.
        return provideInstance(component, lazyDataCacheProvider.get(), settingDaoProvider.get());
    }
}
