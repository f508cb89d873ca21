/*
 * Supplies DetailsSendResumeViewModel to Dagger from four providers: the details use case and the
 * settings, login and app preferences repositories. get resolves each provider at call time and
 * passes the values to provideInstance, which builds a new ViewModel on every call. create is the
 * static way to build this factory from the same providers.
 */
package com.fenmelor.pic.detailsSendResumeByClient;

import com.fenmelor.pic.domain.DetailsOrdersByClientUseCase;

import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsSendResumeViewModelFactory implements Factory<DetailsSendResumeViewModel> {
  public final Provider<DetailsOrdersByClientUseCase> useCaseProvider;

  public final Provider<SettingRepository> settingRepositoryProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public DetailsSendResumeViewModelFactory(
      Provider<DetailsOrdersByClientUseCase> useCaseProvider,
      Provider<SettingRepository> settingRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  @Override
  public DetailsSendResumeViewModel get() {
    // The providers are read on each get, so a provider that yields fresh objects gives each
    // ViewModel its own. The argument order must match provideInstance.
    return provideInstance(useCaseProvider.get(), settingRepositoryProvider.get(), loginRepositoryProvider.get(), appPreferencesRepositoryProvider.get());
  }

  public static DetailsSendResumeViewModelFactory create(
      Provider<DetailsOrdersByClientUseCase> useCaseProvider,
      Provider<SettingRepository> settingRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new DetailsSendResumeViewModelFactory(useCaseProvider, settingRepositoryProvider, loginRepositoryProvider, appPreferencesRepositoryProvider);
  }

  public static DetailsSendResumeViewModel provideInstance(
      DetailsOrdersByClientUseCase useCase, SettingRepository settingRepository, LoginRepository loginRepository,
      AppPreferencesRepository appPreferencesRepository) {
    // Static, so a ViewModel can be built from already resolved dependencies without a factory
    // instance.
    return new DetailsSendResumeViewModel(useCase, settingRepository, loginRepository, appPreferencesRepository);
  }
}
