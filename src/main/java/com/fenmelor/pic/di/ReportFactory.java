package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.SettingDao;

/**
 * Each get() asks AppModule.provideSettingDao for a SettingDao, and the factory keeps no instance.
 */
@SuppressWarnings("ALL")
public final class ReportFactory implements Factory<SettingDao> {
    public final AppModule component;

    public ReportFactory(AppModule componentModule) {
        this.component = componentModule;
    }

    public static ReportFactory create(AppModule componentModule) {
        return new ReportFactory(componentModule);
    }

    public static SettingDao provideInstance(AppModule componentModule) {
        // A null DAO throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(componentModule.provideSettingDao());
    }

    @Override // javax.inject.Provider
    public SettingDao get() {
        return provideInstance(component);
    }
}
