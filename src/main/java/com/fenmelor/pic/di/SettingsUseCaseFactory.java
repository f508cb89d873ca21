/*
 * Binds SettingsUseCase by handing a settings repository and an AxPicService to
 * AppModule.provideSettingsUseCase. It has the same inputs as SettingsForHomeFactory but calls a
 * different module method. get() resolves the repository before the service.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.SettingsUseCase;
import com.fenmelor.pic.services.AxPicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SettingsUseCase from app.repository2.SettingRepository and AxPicService.
 * AppModule.provideSettingsUseCase is called on every get(), and no instance is kept.
 */
@SuppressWarnings("ALL")
public final class SettingsUseCaseFactory implements Factory<SettingsUseCase> {
    public final AppModule component;
    public final Provider<app.repository2.SettingRepository> settingsRepository;
    public final Provider<AxPicService> axPicService;

    /**
     * provider feeds settingsRepository and provider2 feeds axPicService. Their differing generic
     * types catch a swap at compile time.
     */
    public SettingsUseCaseFactory(AppModule componentModule, Provider<app.repository2.SettingRepository> provider, Provider<AxPicService> provider2) {
        this.component = componentModule;
        this.settingsRepository = provider;
        this.axPicService = provider2;
    }

    public static SettingsUseCaseFactory create(AppModule componentModule, Provider<app.repository2.SettingRepository> provider, Provider<AxPicService> provider2) {
        return new SettingsUseCaseFactory(componentModule, provider, provider2);
    }

    /**
     * Static, so a caller with both dependencies can build the use case without a factory. A null
     * module result throws NullPointerException.
     */
    public static SettingsUseCase provideInstance(AppModule componentModule, app.repository2.SettingRepository settingRepository, AxPicService axPicService) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideSettingsUseCase(settingRepository, axPicService));
    }

    @Override // javax.inject.Provider
    public SettingsUseCase get() {
        // If the repository provider throws, the service provider is not called.
        return provideInstance(component, settingsRepository.get(), axPicService.get());
    }
}
