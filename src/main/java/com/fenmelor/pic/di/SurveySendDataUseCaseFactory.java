/*
 * Hands an AppPreferencesRepository, a LoginRepository and a LazyDataCache, each fetched from its
 * provider, to provideRateMyAppSurveySendDataUseCase on the stored AppModule to get a
 * RateMyAppSurveySendDataUseCase. Providers are only stored at construction. Every get() fetches
 * all three again and repeats the module call.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;

import com.fenmelor.pic.domain.RateMyAppSurveySendDataUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveySendDataUseCaseFactory implements Factory<RateMyAppSurveySendDataUseCase> {
  public final AppModule component;

  /**
   * First input here, while LoginUseCaseFactory takes the same type second, after the
   * LoginRepository.
   */
  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Fetched last on each get(); FocoServiceFactory and ProfilePdvUseCaseFactory take the same
   * LazyDataCache type.
   */
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public SurveySendDataUseCaseFactory(AppModule component,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider) {
    this.component = component;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
  }

  /**
   * Arguments resolve left to right, preferences first.
   */
  @Override
  public RateMyAppSurveySendDataUseCase get() {
    return proxyProvideSurveySendData(component, appPreferencesRepositoryProvider.get(), loginRepositoryProvider.get(), lazyDataCacheProvider.get());
  }

  /**
   * Same parameter order as the constructor.
   */
  public static SurveySendDataUseCaseFactory create(AppModule component,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider) {
    return new SurveySendDataUseCaseFactory(component, appPreferencesRepositoryProvider, loginRepositoryProvider, lazyDataCacheProvider);
  }

  /**
   * A null result from the module throws NullPointerException instead of being returned.
   */
  public static RateMyAppSurveySendDataUseCase proxyProvideSurveySendData(AppModule instance,
      AppPreferencesRepository appPreferencesRepository, LoginRepository loginRepository, LazyDataCache lazyDataCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideRateMyAppSurveySendDataUseCase(appPreferencesRepository, loginRepository, lazyDataCache));
  }
}
