package com.fenmelor.pic.di;

import app.repository.GroupProductRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module. Each get() calls provideGroupProductDao again, and a null result throws.
 */
public final class SessionStoreFactory implements Factory<GroupProductRepository2> {
  public final AppModule module;

  public SessionStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GroupProductRepository2 get() {
    return provideSessionStore(module);
  }

  public static  SessionStoreFactory create(AppModule module) {
    return new SessionStoreFactory(module);
  }

  public static GroupProductRepository2 provideSessionStore(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupProductDao());
  }
}
