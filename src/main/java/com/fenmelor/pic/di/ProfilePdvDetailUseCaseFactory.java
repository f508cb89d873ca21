/*
 * Builds ProfilePdvDetailUseCase through the held AppModule's provideProfilePdvDetailUseCase from
 * five inputs: the data cache, settings, the app.repository2 ClienteRepository, login data and app
 * preferences. The providers are stored at construction and resolved together on each get(), which
 * then calls the static newInstance. That method forwards its arguments unchanged and turns a null
 * result into an exception.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.SettingRepository;
import com.fenmelor.pic.domain.ProfilePdvDetailUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePdvDetailUseCaseFactory implements dagger.internal.Factory<ProfilePdvDetailUseCase> {
  public final AppModule module;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * The repository2 ClienteRepository that ClientSourceFactory produces. It is fully qualified
   * because app.dao has a class with the same simple name.
   */
  public final Provider<app.repository2.ClienteRepository> clienteRepositoryProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  /**
   * Keeps the module and the providers as given; none of them is asked yet.
   */
  public ProfilePdvDetailUseCaseFactory(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    this.module = module;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
  }

  public static ProfilePdvDetailUseCaseFactory create(AppModule module,
      Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider) {
    return new ProfilePdvDetailUseCaseFactory(module, lazyDataCacheProvider, settingRepositoryProvider, clienteRepositoryProvider, loginRepositoryProvider, appPreferencesRepositoryProvider);
  }

  public static ProfilePdvDetailUseCase newInstance(AppModule module, LazyDataCache lazyDataCache,
      SettingRepository settingRepository, app.repository2.ClienteRepository clienteRepository,
      LoginRepository loginRepository, AppPreferencesRepository appPreferencesRepository) {
    // Order is cache, settings, clients, login, preferences; checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProfilePdvDetailUseCase(lazyDataCache, settingRepository, clienteRepository, loginRepository, appPreferencesRepository));
  }

  @Override
  public ProfilePdvDetailUseCase get() {
    // Providers are queried left to right, so an exception from one skips the rest and the module
    // call.
    return newInstance(module, lazyDataCacheProvider.get(), settingRepositoryProvider.get(), clienteRepositoryProvider.get(), loginRepositoryProvider.get(), appPreferencesRepositoryProvider.get());
  }
}
