/*
 * Supplies a VisitDayRepository by calling provideClienteDiaVisitaDao on the stored AppModule each
 * time get() is asked, and rejects null with NullPointerException.
 */
package com.fenmelor.pic.di;

import app.dao.VisitDayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory3 implements Factory<VisitDayRepository> {
  public final AppModule component;

  public DependencyFactory3(AppModule component) {
    this.component = component;
  }

  @Override
  public VisitDayRepository get() {
    return proxyProvideDependency3(component);
  }

  public static DependencyFactory3 create(AppModule component) {
    return new DependencyFactory3(component);
  }

  /**
   * No caching here, so repeated get() calls reach the module each time.
   */
  public static VisitDayRepository proxyProvideDependency3(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClienteDiaVisitaDao());
  }
}
