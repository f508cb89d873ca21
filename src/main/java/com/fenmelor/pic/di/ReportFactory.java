/*
 * Binds app.dao.SettingRepository, not the app.repository2 type with the same simple name, by
 * forwarding to AppModule.provideSettingDao.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks AppModule.provideSettingDao for a app.dao.SettingRepository, and the factory keeps no instance.
 */
@SuppressWarnings("ALL")
public final class ReportFactory implements Factory<app.dao.SettingRepository> {
    public final AppModule component;

    public ReportFactory(AppModule componentModule) {
        this.component = componentModule;
    }

    public static ReportFactory create(AppModule componentModule) {
        return new ReportFactory(componentModule);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null.
     */
    public static app.dao.SettingRepository provideInstance(AppModule componentModule) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideSettingDao());
    }

    @Override // javax.inject.Provider
    public app.dao.SettingRepository get() {
        return provideInstance(component);
    }
}
