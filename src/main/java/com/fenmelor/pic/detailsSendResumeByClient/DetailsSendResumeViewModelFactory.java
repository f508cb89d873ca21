package com.fenmelor.pic.detailsSendResumeByClient;

import com.fenmelor.pic.domain.DetailsOrdersByClientUseCase;

import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DetailsSendResumeViewModel from four providers, which are queried again every time get()
 * runs.
 */
public final class DetailsSendResumeViewModelFactory implements Factory<DetailsSendResumeViewModel> {
  public final Provider<DetailsOrdersByClientUseCase> useCaseProvider;

  public final Provider<SettingRepository> sessionProvider;

  public final Provider<LoginRepository> settingsProvider;

  public final Provider<AppPreferencesRepository> resourcesProvider;

  public DetailsSendResumeViewModelFactory(
      Provider<DetailsOrdersByClientUseCase> useCaseProvider,
      Provider<SettingRepository> sessionProvider, Provider<LoginRepository> settingsProvider,
      Provider<AppPreferencesRepository> resourcesProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DetailsSendResumeViewModel get() {
    // Providers are resolved left to right in constructor parameter order. Each call builds a new
    // view model.
    return provideInstance(useCaseProvider.get(), sessionProvider.get(), settingsProvider.get(), resourcesProvider.get());
  }

  public static DetailsSendResumeViewModelFactory create(
      Provider<DetailsOrdersByClientUseCase> useCaseProvider,
      Provider<SettingRepository> sessionProvider, Provider<LoginRepository> settingsProvider,
      Provider<AppPreferencesRepository> resourcesProvider) {
    return new DetailsSendResumeViewModelFactory(useCaseProvider, sessionProvider, settingsProvider, resourcesProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, with no provider lookups, for
   * callers that hold all four.
   */
  public static DetailsSendResumeViewModel provideInstance(
      DetailsOrdersByClientUseCase useCase, SettingRepository cache, LoginRepository settings,
      AppPreferencesRepository resources) {
    return new DetailsSendResumeViewModel(useCase, cache, settings, resources);
  }
}
