/*
 * Binds SettingsForHomeUseCase. The constructor keeps the module and two providers. get() resolves
 * the setting repository, then the service, and the static provideInstance passes both to the
 * module. A null result is rejected with NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.SettingsForHomeUseCase;
import com.fenmelor.pic.services.AxPicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SettingsForHomeUseCase from a app.repository2.SettingRepository and an AxPicService. Each get() calls
 * AppModule.provideSettingsForHomeUseCase again.
 */
@SuppressWarnings("ALL")
public final class SettingsForHomeFactory implements Factory<SettingsForHomeUseCase> {
    public final AppModule component;
    /**
     * The app.repository2 SettingRepository, the same type SettingsRepositoryFactory supplies, not
     * the app.dao one.
     */
    public final Provider<app.repository2.SettingRepository> settingsRepository;
    public final Provider<AxPicService> axPicService;

    /**
     * provider feeds settingsRepository and provider2 feeds axPicService. Their generic types stop
     * a swap at compile time.
     */
    public SettingsForHomeFactory(AppModule componentModule, Provider<app.repository2.SettingRepository> provider, Provider<AxPicService> provider2) {
        this.component = componentModule;
        this.settingsRepository = provider;
        this.axPicService = provider2;
    }

    public static SettingsForHomeFactory create(AppModule componentModule, Provider<app.repository2.SettingRepository> provider, Provider<AxPicService> provider2) {
        return new SettingsForHomeFactory(componentModule, provider, provider2);
    }

    public static SettingsForHomeUseCase provideInstance(AppModule componentModule, app.repository2.SettingRepository settingRepository, AxPicService axPicService) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideSettingsForHomeUseCase(settingRepository, axPicService));
    }

    @Override // javax.inject.Provider
    public SettingsForHomeUseCase get() {
        // If the repository provider throws, the service provider and the module are not reached.
        return provideInstance(component, settingsRepository.get(), axPicService.get());
    }
}
