/*
 * Supplies a GroupProductVolumenDAO by calling provideGroupProductVolumenDao on the stored
 * AppModule at each get(), and throws NullPointerException if the module yields null.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductVolumenDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory2 implements Factory<GroupProductVolumenDAO> {
  public final AppModule component;

  public DependencyFactory2(AppModule component) {
    this.component = component;
  }

  @Override
  public GroupProductVolumenDAO get() {
    return proxyProvideDependency2(component);
  }

  public static DependencyFactory2 create(AppModule component) {
    return new DependencyFactory2(component);
  }

  /**
   * FocoServiceFactory takes a provider of this same GroupProductVolumenDAO type as its last
   * input.
   */
  public static GroupProductVolumenDAO proxyProvideDependency2(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupProductVolumenDao());
  }
}
