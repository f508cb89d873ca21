package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;

import javax.inject.Provider;

/**
 * Supplies app.repository2.SettingRepository from LazyDataCache and app.dao.SettingRepository. Despite their names,
 * clientProvider yields the cache and reportProvider yields the DAO.
 */
@SuppressWarnings("ALL")
public final class SettingsRepositoryFactory implements Factory<app.repository2.SettingRepository> {
    public final AppModule component;
    public final Provider<LazyDataCache> clientProvider;
    public final Provider<app.dao.SettingRepository> reportProvider;

    public SettingsRepositoryFactory(AppModule componentModule, Provider<LazyDataCache> provider, Provider<app.dao.SettingRepository> provider2) {
        this.component = componentModule;
        this.clientProvider = provider;
        this.reportProvider = provider2;
    }

    public static SettingsRepositoryFactory create(AppModule componentModule, Provider<LazyDataCache> provider, Provider<app.dao.SettingRepository> provider2) {
        return new SettingsRepositoryFactory(componentModule, provider, provider2);
    }

    public static app.repository2.SettingRepository provideInstance(AppModule componentModule, LazyDataCache lazyDataCache, app.dao.SettingRepository settingDao) {
        // Cache first, DAO second. A null from provideSettingSource throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentModule.provideSettingSource(lazyDataCache, settingDao));
    }

    @Override // javax.inject.Provider
    public app.repository2.SettingRepository get() {
        // Both providers resolve on each call, cache before DAO.
        return provideInstance(component, clientProvider.get(), reportProvider.get());
    }
}
