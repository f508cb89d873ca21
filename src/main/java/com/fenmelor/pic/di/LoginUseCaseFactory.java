/*
 * Produces a LoginUseCase by fetching a LoginRepository, an AppPreferencesRepository and a
 * RoleLoginRepository from their providers and passing them, with the stored AppModule, to
 * provideLoginUseCase. Construction only stores the providers. Each get() repeats the fetch and
 * the module call.
 */
package com.fenmelor.pic.di;

import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.RoleLoginRepository;

import com.fenmelor.pic.domain.LoginUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  public final AppModule component;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  /**
   * RoleLoginRepository is a separate type from LoginRepository and fills the third slot of the
   * module call.
   */
  public final Provider<RoleLoginRepository> roleLoginRepositoryProvider;

  public LoginUseCaseFactory(AppModule component, Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<RoleLoginRepository> roleLoginRepositoryProvider) {
    this.component = component;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.roleLoginRepositoryProvider = roleLoginRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the login repository is fetched first; if a provider
   * throws, the module is not called.
   */
  @Override
  public LoginUseCase get() {
    return proxyProvideLoginUseCase(component, loginRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), roleLoginRepositoryProvider.get());
  }

  public static LoginUseCaseFactory create(AppModule component,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<RoleLoginRepository> roleLoginRepositoryProvider) {
    return new LoginUseCaseFactory(component, loginRepositoryProvider, appPreferencesRepositoryProvider, roleLoginRepositoryProvider);
  }

  /**
   * A null use case from the module surfaces here as a NullPointerException.
   */
  public static LoginUseCase proxyProvideLoginUseCase(AppModule instance,
      LoginRepository loginRepository, AppPreferencesRepository appPreferencesRepository, RoleLoginRepository roleLoginRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase(loginRepository, appPreferencesRepository, roleLoginRepository));
  }
}
