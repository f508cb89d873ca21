package com.fenmelor.pic.di;

import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.RoleLoginRepository;

import com.fenmelor.pic.domain.LoginUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LoginUseCase from LoginRepository, AppPreferencesRepository and RoleLoginRepository, in
 * that order, through the AppModule instance it holds.
 */
public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  public final AppModule component;

  public final Provider<LoginRepository> authProvider;

  public final Provider<AppPreferencesRepository> sessionProvider;

  public final Provider<RoleLoginRepository> userProvider;

  public LoginUseCaseFactory(AppModule component, Provider<LoginRepository> authProvider,
      Provider<AppPreferencesRepository> sessionProvider,
      Provider<RoleLoginRepository> userProvider) {
    this.component = component;
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
  }

  @Override
  public LoginUseCase get() {
    // Every get() resolves all three providers and calls provideLoginUseCase again. No use case is
    // kept between calls.
    return proxyProvideLoginUseCase(component, authProvider.get(), sessionProvider.get(), userProvider.get());
  }

  public static LoginUseCaseFactory create(AppModule component,
      Provider<LoginRepository> authProvider,
      Provider<AppPreferencesRepository> sessionProvider,
      Provider<RoleLoginRepository> userProvider) {
    return new LoginUseCaseFactory(component, authProvider, sessionProvider, userProvider);
  }

  /**
   * A null module surfaces as NullPointerException here rather than when the factory is created.
   */
  public static LoginUseCase proxyProvideLoginUseCase(AppModule instance,
      LoginRepository auth, AppPreferencesRepository session, RoleLoginRepository user) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase(auth, session, user));
  }
}
