/*
 * Exposes the module's provideServiceLocator result as a Dagger Factory of ServiceProvider. It
 * holds only the module and calls it afresh on each get().
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackgroundServiceFactory implements Factory<ServiceProvider> {
  public final AppModule module;

  public BackgroundServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServiceProvider get() {
    return provideBackgroundService(module);
  }

  public static  BackgroundServiceFactory create(AppModule module) {
    return new BackgroundServiceFactory(module);
  }

  public static ServiceProvider provideBackgroundService(AppModule instance) {
    // Delegates to provideServiceLocator; a null from it throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceLocator());
  }
}
