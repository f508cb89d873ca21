/*
 * Builds a ResourceManager by passing an Android Context from its provider to the AppModule's
 * provideResourceManager. A null result is rejected with NullPointerException.
 */
package com.fenmelor.pic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.strings.ResourceManager;

public final class ResourceManagerFactory implements Factory<ResourceManager> {
  public final AppModule component;

  public final Provider<Context> contextProvider;

  public ResourceManagerFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    // The Context is resolved again on each call, so the ResourceManager is built from whatever
    // contextProvider returns at that moment.
    return proxyProvideResourceManager(component, contextProvider.get());
  }

  public static ResourceManagerFactory create(AppModule component, Provider<Context> contextProvider) {
    return new ResourceManagerFactory(component, contextProvider);
  }

  /**
   * The proxy names the Context applicationContext. Which Context arrives is set by whoever
   * supplies contextProvider.
   */
  public static ResourceManager proxyProvideResourceManager(AppModule instance, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceManager(applicationContext));
  }
}
