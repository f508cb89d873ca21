package com.fenmelor.pic.di;

import app.dao.EmployeeRoleRepository2;
import app.repository2.RoleLoginRepository;
import com.fenmelor.pic.services.AxumAccountsServiceLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RoleLoginRepository from AxumAccountsServiceLogin and EmployeeRoleRepository2.
 * sessionProvider yields the role repository.
 */
public final class LoginRepositoryFactory implements Factory<RoleLoginRepository> {
  public final AppModule module;

  public final Provider<AxumAccountsServiceLogin> loginServiceProvider;

  public final Provider<EmployeeRoleRepository2> sessionProvider;

  public LoginRepositoryFactory(AppModule module,
      Provider<AxumAccountsServiceLogin> loginServiceProvider,
      Provider<EmployeeRoleRepository2> sessionProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static LoginRepositoryFactory create(AppModule module,
      Provider<AxumAccountsServiceLogin> loginServiceProvider,
      Provider<EmployeeRoleRepository2> sessionProvider) {
    return new LoginRepositoryFactory(module, loginServiceProvider, sessionProvider);
  }

  public static RoleLoginRepository provideLoginRepository(AppModule module,
      AxumAccountsServiceLogin login, EmployeeRoleRepository2 session) {
    // A null from provideRoleLoginRepository throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideEmployeeRoleSource(login, session));
  }

  @Override
  public RoleLoginRepository get() {
    // Nothing is cached; each call builds a new repository.
    return provideLoginRepository(module, loginServiceProvider.get(), sessionProvider.get());
  }
}
