package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.SettingsUseCase;
import com.fenmelor.pic.services.AxPicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repositories.SettingRepository;

import javax.inject.Provider;

/**
 * Supplies SettingsUseCase from SettingRepository and AxPicService.
 * AppModule.provideSettingsUseCase is called on every get(), and no instance is kept.
 */
@SuppressWarnings("ALL")
public final class SettingsUseCaseFactory implements Factory<SettingsUseCase> {
    public final AppModule component;
    public final Provider<SettingRepository> settingsRepository;
    public final Provider<AxPicService> axPicService;

    public SettingsUseCaseFactory(AppModule componentModule, Provider<SettingRepository> provider, Provider<AxPicService> provider2) {
        this.component = componentModule;
        this.settingsRepository = provider;
        this.axPicService = provider2;
    }

    public static SettingsUseCaseFactory create(AppModule componentModule, Provider<SettingRepository> provider, Provider<AxPicService> provider2) {
        return new SettingsUseCaseFactory(componentModule, provider, provider2);
    }

    public static SettingsUseCase provideInstance(AppModule componentModule, SettingRepository settingRepository, AxPicService axPicService) {
        // Repository first, service second. A null use case throws NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(componentModule.provideSettingsUseCase(settingRepository, axPicService));
    }

    @Override // javax.inject.Provider
    public SettingsUseCase get() {
        // Both providers resolve per call, repository before service.
        return provideInstance(component, settingsRepository.get(), axPicService.get());
    }
}
