/*
 * Supplies LoginViewModel instances for Dagger. It keeps one Provider for each constructor
 * dependency; get resolves every provider and hands the results to newInstance, which calls the
 * LoginViewModel constructor. create and the public constructor are interchangeable ways to build
 * the factory. Nothing is cached here, so each get call yields a new view model, and the providers
 * alone decide whether dependencies are shared.
 */
package com.fenmelor.pic.login;

import com.fenmelor.pic.domain.ForgotPasswordUseCase;
import com.fenmelor.pic.domain.LoginUseCase;
import com.fenmelor.pic.domain.SettingsUseCase;

import dagger.internal.Factory;

import app.data.SyncService;
import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.SettingRepository;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * The seven provider fields are set once and never reassigned. Their order matches the
   * LoginViewModel constructor parameters.
   */
  public final Provider<LoginUseCase> loginUseCaseProvider;

  public final Provider<SettingsUseCase> settingsUseCaseProvider;

  public final Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<SettingRepository> settingRepositoryProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<SyncService> syncServiceProvider;

  public LoginViewModelFactory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<SyncService> syncServiceProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  @Override
  public LoginViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order, the
    // login use case first and the sync service last. A provider that throws stops the chain
    // before the view model is built.
    return newInstance(loginUseCaseProvider.get(), settingsUseCaseProvider.get(), forgotPasswordUseCaseProvider.get(), loginRepositoryProvider.get(), settingRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), syncServiceProvider.get());
  }

  public static LoginViewModelFactory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<SyncService> syncServiceProvider) {
    // Same as calling the constructor. No provider is checked for null here, so a null provider
    // fails only later, when get calls it.
    return new LoginViewModelFactory(loginUseCaseProvider, settingsUseCaseProvider, forgotPasswordUseCaseProvider, loginRepositoryProvider, settingRepositoryProvider, appPreferencesRepositoryProvider, syncServiceProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a view model can be built without providers,
   * for example from hand-made instances.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      SettingsUseCase settingsUseCase, ForgotPasswordUseCase forgotPasswordUseCase,
      LoginRepository loginRepository, SettingRepository settingRepository, AppPreferencesRepository appPreferencesRepository,
      SyncService syncService) {
    return new LoginViewModel(loginUseCase, settingsUseCase, forgotPasswordUseCase, loginRepository, settingRepository, appPreferencesRepository, syncService);
  }
}
