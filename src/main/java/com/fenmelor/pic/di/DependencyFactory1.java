/*
 * Supplies an EmployeeRoleRepository2 by calling provideEmployeeRoleDao on the stored AppModule on
 * every get(), and turns a null result into a NullPointerException.
 */
package com.fenmelor.pic.di;

import app.dao.EmployeeRoleRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory1 implements Factory<EmployeeRoleRepository2> {
  public final AppModule component;

  public DependencyFactory1(AppModule component) {
    this.component = component;
  }

  @Override
  public EmployeeRoleRepository2 get() {
    return proxyProvideDependency1(component);
  }

  public static DependencyFactory1 create(AppModule component) {
    return new DependencyFactory1(component);
  }

  /**
   * Needs no provider inputs, so create takes only the module and get() forwards straight here.
   */
  public static EmployeeRoleRepository2 proxyProvideDependency1(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeRoleDao());
  }
}
