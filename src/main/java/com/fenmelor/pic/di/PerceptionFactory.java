/*
 * Builds the PerceptionRepositoryContract that the held AppModule's providePerceptionSource
 * returns. Its inputs are the remote AxPicServiceDPlus, PerceptionRepository2, app preferences,
 * login data and PerceptionArticleRepository. Construction only stores the five providers. get()
 * resolves all of them and hands them to the static newInstance, which forwards them to the module
 * and rejects a null result. Results are typed as the contract, so this factory exposes no
 * implementation class.
 */
package com.fenmelor.pic.di;

import app.perception.data.PerceptionRepository2;
import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import com.fenmelor.pic.data.perception.PerceptionArticleRepository;
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerceptionFactory implements dagger.internal.Factory<PerceptionRepositoryContract> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> axPicServiceProvider;

  /**
   * Provider of PerceptionRepository2, an input separate from the perception article repository.
   */
  public final Provider<PerceptionRepository2> perceptionRepository2Provider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<PerceptionArticleRepository> perceptionArticleRepositoryProvider;

  /**
   * Keeps references only; each provider is first asked in get().
   */
  public PerceptionFactory(AppModule module, Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<PerceptionRepository2> perceptionRepository2Provider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PerceptionArticleRepository> perceptionArticleRepositoryProvider) {
    this.module = module;
    this.axPicServiceProvider = axPicServiceProvider;
    this.perceptionRepository2Provider = perceptionRepository2Provider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.perceptionArticleRepositoryProvider = perceptionArticleRepositoryProvider;
  }

  public static PerceptionFactory create(AppModule module,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<PerceptionRepository2> perceptionRepository2Provider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PerceptionArticleRepository> perceptionArticleRepositoryProvider) {
    return new PerceptionFactory(module, axPicServiceProvider, perceptionRepository2Provider, appPreferencesRepositoryProvider, loginRepositoryProvider, perceptionArticleRepositoryProvider);
  }

  public static PerceptionRepositoryContract newInstance(AppModule module,
      AxPicServiceDPlus axPicService, PerceptionRepository2 perceptionRepository2,
      AppPreferencesRepository appPreferencesRepository, LoginRepository loginRepository,
      PerceptionArticleRepository perceptionArticleRepository) {
    // Argument order must follow providePerceptionSource: service, perception repository,
    // preferences, login, article repository. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePerceptionSource(axPicService, perceptionRepository2, appPreferencesRepository, loginRepository, perceptionArticleRepository));
  }

  @Override
  public PerceptionRepositoryContract get() {
    // Each call asks all five providers again, left to right, before the module runs, so a failing
    // provider prevents the module call.
    return newInstance(module, axPicServiceProvider.get(), perceptionRepository2Provider.get(), appPreferencesRepositoryProvider.get(), loginRepositoryProvider.get(), perceptionArticleRepositoryProvider.get());
  }
}
