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

/**
 * Dagger factory for LoginViewModel; it holds one provider for each constructor argument, in
 * constructor order.
 */
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  public final Provider<LoginUseCase> loginUseCaseProvider;

  public final Provider<SettingsUseCase> settingsUseCaseProvider;

  public final Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  /**
   * Supplies the LoginRepository argument; the next two supply the setting and app-preference
   * repositories.
   */
  public final Provider<LoginRepository> dataProvider;

  public final Provider<SettingRepository> sessionProvider;

  public final Provider<AppPreferencesRepository> networkProvider;

  /**
   * Supplies the SyncService, the last constructor argument.
   */
  public final Provider<SyncService> dispatcherProvider;

  public LoginViewModelFactory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<LoginRepository> dataProvider, Provider<SettingRepository> sessionProvider,
      Provider<AppPreferencesRepository> networkProvider,
      Provider<SyncService> dispatcherProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(loginUseCaseProvider.get(), settingsUseCaseProvider.get(), forgotPasswordUseCaseProvider.get(), dataProvider.get(), sessionProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static LoginViewModelFactory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<LoginRepository> dataProvider, Provider<SettingRepository> sessionProvider,
      Provider<AppPreferencesRepository> networkProvider,
      Provider<SyncService> dispatcherProvider) {
    return new LoginViewModelFactory(loginUseCaseProvider, settingsUseCaseProvider, forgotPasswordUseCaseProvider, dataProvider, sessionProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Builds the view model directly from ready instances, bypassing the providers; the argument
   * order must match the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      SettingsUseCase settingsUseCase, ForgotPasswordUseCase forgotPasswordUseCase,
      LoginRepository data, SettingRepository session, AppPreferencesRepository network,
      SyncService dispatcher) {
    return new LoginViewModel(loginUseCase, settingsUseCase, forgotPasswordUseCase, data, session, network, dispatcher);
  }
}
