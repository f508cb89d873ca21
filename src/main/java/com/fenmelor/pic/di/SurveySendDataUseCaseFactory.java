package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;

import com.fenmelor.pic.domain.RateMyAppSurveySendDataUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds RateMyAppSurveySendDataUseCase from AppPreferencesRepository, LoginRepository and
 * LazyDataCache, passed to the module in that order.
 */
public final class SurveySendDataUseCaseFactory implements Factory<RateMyAppSurveySendDataUseCase> {
  public final AppModule component;

  public final Provider<AppPreferencesRepository> sessionProvider;

  /**
   * surveyProvider holds a LoginRepository and repositoryProvider a LazyDataCache. The module
   * binds them by position, not by name.
   */
  public final Provider<LoginRepository> surveyProvider;

  public final Provider<LazyDataCache> repositoryProvider;

  public SurveySendDataUseCaseFactory(AppModule component,
      Provider<AppPreferencesRepository> sessionProvider,
      Provider<LoginRepository> surveyProvider,
      Provider<LazyDataCache> repositoryProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
    this.surveyProvider = surveyProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RateMyAppSurveySendDataUseCase get() {
    // Every get() resolves the three providers anew and calls the module again. No instance is
    // retained.
    return proxyProvideSurveySendData(component, sessionProvider.get(), surveyProvider.get(), repositoryProvider.get());
  }

  public static SurveySendDataUseCaseFactory create(AppModule component,
      Provider<AppPreferencesRepository> sessionProvider,
      Provider<LoginRepository> surveyProvider,
      Provider<LazyDataCache> repositoryProvider) {
    return new SurveySendDataUseCaseFactory(component, sessionProvider, surveyProvider, repositoryProvider);
  }

  public static RateMyAppSurveySendDataUseCase proxyProvideSurveySendData(AppModule instance,
      AppPreferencesRepository session, LoginRepository survey, LazyDataCache repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRateMyAppSurveySendDataUseCase(session, survey, repository));
  }
}
