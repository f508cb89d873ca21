package com.fenmelor.pic.roleChange;

import com.fenmelor.pic.domain.RoleChangeUseCase;
import com.fenmelor.pic.domain.SettingsUseCase;

import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RoleChangeViewModel from five providers.
 */
public final class RoleChangeViewModelFactory implements Factory<RoleChangeViewModel> {
  private final Provider<RoleChangeUseCase> roleChangeUseCaseProvider;

  private final Provider<SettingsUseCase> settingsUseCaseProvider;

  /**
   * Provider names do not match their types: sessionProvider supplies LoginRepository,
   * preferencesProvider supplies SettingRepository and networkProvider supplies
   * AppPreferencesRepository.
   */
  private final Provider<LoginRepository> sessionProvider;

  private final Provider<SettingRepository> preferencesProvider;

  private final Provider<AppPreferencesRepository> networkProvider;

  public RoleChangeViewModelFactory(Provider<RoleChangeUseCase> roleChangeUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<LoginRepository> sessionProvider,
      Provider<SettingRepository> preferencesProvider,
      Provider<AppPreferencesRepository> networkProvider) {
    this.roleChangeUseCaseProvider = roleChangeUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public RoleChangeViewModel get() {
    // Every call pulls a fresh value from each provider and builds a new view model. Arguments are
    // passed by position, so their order must match the constructor's.
    return newInstance(roleChangeUseCaseProvider.get(), settingsUseCaseProvider.get(), sessionProvider.get(), preferencesProvider.get(), networkProvider.get());
  }

  public static RoleChangeViewModelFactory create(
      Provider<RoleChangeUseCase> roleChangeUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<LoginRepository> sessionProvider,
      Provider<SettingRepository> preferencesProvider,
      Provider<AppPreferencesRepository> networkProvider) {
    return new RoleChangeViewModelFactory(roleChangeUseCaseProvider, settingsUseCaseProvider, sessionProvider, preferencesProvider, networkProvider);
  }

  public static RoleChangeViewModel newInstance(RoleChangeUseCase rcuc, SettingsUseCase suc,
      LoginRepository loginRepository, SettingRepository appPreferencesRepository,
      AppPreferencesRepository mudot) {
    return new RoleChangeViewModel(rcuc, suc, loginRepository, appPreferencesRepository, mudot);
  }
}
