/*
 * Wires a LogoutUseCase from six dependencies: the login, app-preferences and cliente
 * repositories, the AxPicService and AxumAccountsServiceLogin services, and the LazyDataCache.
 * get() resolves the six Providers and passes them to provideLogoutUseCase, which asks the
 * AppModule's provideLogoutUseCase and rejects a null result. The factory stores only Providers
 * and the module, so it holds no use-case state between calls.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteRepository;
import app.repository2.LoginRepository;
import com.fenmelor.pic.domain.LogoutUseCase;
import com.fenmelor.pic.services.AxPicService;
import com.fenmelor.pic.services.AxumAccountsServiceLogin;

import javax.inject.Provider;

public final class LogoutUseCaseFactory implements dagger.internal.Factory<LogoutUseCase> {
  /**
   * Module that builds the use case; the factory adds no logic beyond resolving dependencies.
   */
  public final AppModule component;

  public final Provider<LoginRepository> loginRepository;

  public final Provider<AppPreferencesRepository> appPreferencesRepository;

  /**
   * Arguments bind by type and position.
   */
  public final Provider<ClienteRepository> clienteRepository;

  public final Provider<AxPicService> axPicService;

  /**
   * Kept separate from axPicService. The two service Providers have different types, so they
   * cannot be swapped without a compile error.
   */
  public final Provider<AxumAccountsServiceLogin> accountsServiceLogin;

  public final Provider<LazyDataCache> lazyDataCache;

  public LogoutUseCaseFactory(AppModule component, Provider<LoginRepository> loginRepository,
      Provider<AppPreferencesRepository> appPreferencesRepository, Provider<ClienteRepository> clienteRepository,
      Provider<AxPicService> axPicService, Provider<AxumAccountsServiceLogin> accountsServiceLogin,
      Provider<LazyDataCache> lazyDataCache) {
    this.component = component;
    this.loginRepository = loginRepository;
    this.appPreferencesRepository = appPreferencesRepository;
    this.clienteRepository = clienteRepository;
    this.axPicService = axPicService;
    this.accountsServiceLogin = accountsServiceLogin;
    this.lazyDataCache = lazyDataCache;
  }

  public static LogoutUseCaseFactory create(AppModule component,
      Provider<LoginRepository> loginRepository, Provider<AppPreferencesRepository> appPreferencesRepository,
      Provider<ClienteRepository> clienteRepository, Provider<AxPicService> axPicService,
      Provider<AxumAccountsServiceLogin> accountsServiceLogin,
      Provider<LazyDataCache> lazyDataCache) {
    return new LogoutUseCaseFactory(component, loginRepository, appPreferencesRepository, clienteRepository, axPicService, accountsServiceLogin, lazyDataCache);
  }

  public static LogoutUseCase provideLogoutUseCase(AppModule component,
      LoginRepository loginRepository, AppPreferencesRepository appPreferencesRepository,
      ClienteRepository clienteRepository, AxPicService axPicService,
      AxumAccountsServiceLogin accountsServiceLogin, LazyDataCache lazyDataCache) {
    // A null from the module throws here, so callers receive either a non-null LogoutUseCase or an
    // exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideLogoutUseCase(loginRepository, appPreferencesRepository, clienteRepository, axPicService, accountsServiceLogin, lazyDataCache));
  }

  @Override
  public LogoutUseCase get() {
    // Resolution runs left to right through the six Providers, then the module is called with the
    // results in the same order.
    return provideLogoutUseCase(component, loginRepository.get(), appPreferencesRepository.get(), clienteRepository.get(), axPicService.get(), accountsServiceLogin.get(), lazyDataCache.get());
  }
}
