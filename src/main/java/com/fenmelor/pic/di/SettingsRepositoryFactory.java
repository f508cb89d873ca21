package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.SettingDao;
import app.data.LazyDataCache;
import repositories.SettingRepository;

import javax.inject.Provider;

/**
 * Supplies SettingRepository from LazyDataCache and SettingDao. Despite their names,
 * clientProvider yields the cache and reportProvider yields the DAO.
 */
@SuppressWarnings("ALL")
public final class SettingsRepositoryFactory implements Factory<SettingRepository> {
    public final AppModule component;
    public final Provider<LazyDataCache> clientProvider;
    public final Provider<SettingDao> reportProvider;

    public SettingsRepositoryFactory(AppModule componentModule, Provider<LazyDataCache> provider, Provider<SettingDao> provider2) {
        this.component = componentModule;
        this.clientProvider = provider;
        this.reportProvider = provider2;
    }

    public static SettingsRepositoryFactory create(AppModule componentModule, Provider<LazyDataCache> provider, Provider<SettingDao> provider2) {
        return new SettingsRepositoryFactory(componentModule, provider, provider2);
    }

    public static SettingRepository provideInstance(AppModule componentModule, LazyDataCache lazyDataCache, SettingDao settingDao) {
        // Cache first, DAO second. A null from provideSettingSource throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentModule.provideSettingSource(lazyDataCache, settingDao));
    }

    @Override // javax.inject.Provider
    public SettingRepository get() {
        // Both providers resolve on each call, cache before DAO.
        return provideInstance(component, clientProvider.get(), reportProvider.get());
    }
}
