/*
 * Supplies a ClienteDiaVisitaUpdater by calling provideSyncController on the stored AppModule each
 * time get() runs, and rejects a null result with NullPointerException.
 */
package com.fenmelor.pic.di;

import app.data.ClienteDiaVisitaUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileDependencyFactory implements Factory<ClienteDiaVisitaUpdater> {
  public final AppModule component;

  public ProfileDependencyFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public ClienteDiaVisitaUpdater get() {
    return proxyProvideDependency(component);
  }

  public static ProfileDependencyFactory create(AppModule component) {
    return new ProfileDependencyFactory(component);
  }

  /**
   * The module method takes no arguments, so this factory holds no providers.
   */
  public static ClienteDiaVisitaUpdater proxyProvideDependency(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncController());
  }
}
