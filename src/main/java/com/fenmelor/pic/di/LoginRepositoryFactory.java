/*
 * Supplies a RoleLoginRepository by combining the AxumAccountsServiceLogin and
 * EmployeeRoleRepository2 taken from two providers. get() resolves both values and the static
 * provideLoginRepository hands them to AppModule.provideEmployeeRoleSource. The result is
 * null-checked and nothing is cached.
 */
package com.fenmelor.pic.di;

import app.dao.EmployeeRoleRepository2;
import app.repository2.RoleLoginRepository;
import com.fenmelor.pic.services.AxumAccountsServiceLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RoleLoginRepository from AxumAccountsServiceLogin and EmployeeRoleRepository2.
 */
public final class LoginRepositoryFactory implements Factory<RoleLoginRepository> {
  public final AppModule module;

  public final Provider<AxumAccountsServiceLogin> loginServiceProvider;

  public final Provider<EmployeeRoleRepository2> employeeRoleRepositoryProvider;

  public LoginRepositoryFactory(AppModule module,
      Provider<AxumAccountsServiceLogin> loginServiceProvider,
      Provider<EmployeeRoleRepository2> employeeRoleRepositoryProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
    this.employeeRoleRepositoryProvider = employeeRoleRepositoryProvider;
  }

  public static LoginRepositoryFactory create(AppModule module,
      Provider<AxumAccountsServiceLogin> loginServiceProvider,
      Provider<EmployeeRoleRepository2> employeeRoleRepositoryProvider) {
    return new LoginRepositoryFactory(module, loginServiceProvider, employeeRoleRepositoryProvider);
  }

  public static RoleLoginRepository provideLoginRepository(AppModule module,
      AxumAccountsServiceLogin login, EmployeeRoleRepository2 employeeRoleRepository) {
    // The module method actually called is provideEmployeeRoleSource, which receives the login
    // service first and the role repository second. A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEmployeeRoleSource(login, employeeRoleRepository));
  }

  @Override
  public RoleLoginRepository get() {
    // The login service provider is asked before the role repository provider, once each per call.
    return provideLoginRepository(module, loginServiceProvider.get(), employeeRoleRepositoryProvider.get());
  }
}
