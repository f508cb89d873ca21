package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteRepository;
import app.repository2.LoginRepository;
import com.fenmelor.pic.domain.LogoutUseCase;
import com.fenmelor.pic.services.AxPicService;
import com.fenmelor.pic.services.AxumAccountsServiceLogin;

import javax.inject.Provider;

/**
 * Builds a LogoutUseCase through the component from six dependencies. Every get() resolves all six
 * Providers again, and this factory keeps no result between calls.
 */
public final class LogoutUseCaseFactory implements dagger.internal.Factory<LogoutUseCase> {
  public final AppModule component;

  public final Provider<LoginRepository> sessionStore;

  public final Provider<AppPreferencesRepository> userStore;

  /**
   * Arguments bind by type and position. The field names here do not name the types they hold, so
   * go by the type.
   */
  public final Provider<ClienteRepository> tokenStore;

  public final Provider<AxPicService> axPicService;

  public final Provider<AxumAccountsServiceLogin> accountsServiceLogin;

  public final Provider<LazyDataCache> settingsStore;

  public LogoutUseCaseFactory(AppModule component, Provider<LoginRepository> sessionStore,
      Provider<AppPreferencesRepository> userStore, Provider<ClienteRepository> tokenStore,
      Provider<AxPicService> axPicService, Provider<AxumAccountsServiceLogin> accountsServiceLogin,
      Provider<LazyDataCache> settingsStore) {
    this.component = component;
    this.sessionStore = sessionStore;
    this.userStore = userStore;
    this.tokenStore = tokenStore;
    this.axPicService = axPicService;
    this.accountsServiceLogin = accountsServiceLogin;
    this.settingsStore = settingsStore;
  }

  public static LogoutUseCaseFactory create(AppModule component,
      Provider<LoginRepository> sessionStore, Provider<AppPreferencesRepository> userStore,
      Provider<ClienteRepository> tokenStore, Provider<AxPicService> axPicService,
      Provider<AxumAccountsServiceLogin> accountsServiceLogin,
      Provider<LazyDataCache> settingsStore) {
    return new LogoutUseCaseFactory(component, sessionStore, userStore, tokenStore, axPicService, accountsServiceLogin, settingsStore);
  }

  /**
   * Static so a caller that already has instances can skip the Providers. Argument order must stay
   * the order the component method takes.
   */
  public static LogoutUseCase provideLogoutUseCase(AppModule component,
      LoginRepository sessionStore, AppPreferencesRepository userStore,
      ClienteRepository tokenStore, AxPicService axPicService,
      AxumAccountsServiceLogin accountsServiceLogin, LazyDataCache settingsStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideLogoutUseCase(sessionStore, userStore, tokenStore, axPicService, accountsServiceLogin, settingsStore));
  }

  @Override
  public LogoutUseCase get() {
    // Java evaluates arguments left to right, so the Providers resolve in this order. If one
    // throws, the later ones are never resolved.
    return provideLogoutUseCase(component, sessionStore.get(), userStore.get(), tokenStore.get(), axPicService.get(), accountsServiceLogin.get(), settingsStore.get());
  }
}
