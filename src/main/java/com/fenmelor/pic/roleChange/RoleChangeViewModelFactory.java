/*
 * A Dagger factory that creates RoleChangeViewModel instances from five injected providers. The
 * constructor or create stores the providers, and each get() resolves them and hands the values to
 * newInstance, which calls the view model's constructor. Callers that already hold the five
 * dependencies can call newInstance directly, without any providers.
 */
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
  /**
   * The providers are stored unresolved, so no dependency is looked up until get() runs.
   */
  private final Provider<RoleChangeUseCase> roleChangeUseCaseProvider;

  private final Provider<SettingsUseCase> settingsUseCaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public RoleChangeViewModelFactory(Provider<RoleChangeUseCase> roleChangeUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.roleChangeUseCaseProvider = roleChangeUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public RoleChangeViewModel get() {
    // Every call pulls a fresh value from each provider and builds a new view model. Arguments are
    // passed by position, so their order must match the constructor's.
    return newInstance(roleChangeUseCaseProvider.get(), settingsUseCaseProvider.get(), loginRepositoryProvider.get(), settingRepositoryProvider.get(), appPreferencesRepositoryProvider.get());
  }

  /**
   * A static equivalent of the constructor that takes the providers in the same order.
   */
  public static RoleChangeViewModelFactory create(
      Provider<RoleChangeUseCase> roleChangeUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new RoleChangeViewModelFactory(roleChangeUseCaseProvider, settingsUseCaseProvider, loginRepositoryProvider, settingRepositoryProvider, appPreferencesRepositoryProvider);
  }

  /**
   * This is the one place the view model is constructed, and both get() and direct callers use it.
   * If the view model's constructor changes, this signature and the call in get() must change with
   * it.
   */
  public static RoleChangeViewModel newInstance(RoleChangeUseCase roleChangeUseCase, SettingsUseCase settingsUseCase,
      LoginRepository loginRepository, SettingRepository settingRepository,
      AppPreferencesRepository appPreferencesRepository) {
    return new RoleChangeViewModel(roleChangeUseCase, settingsUseCase, loginRepository, settingRepository, appPreferencesRepository);
  }
}
