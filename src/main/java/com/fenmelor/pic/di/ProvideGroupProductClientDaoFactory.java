package com.fenmelor.pic.di;

import app.repository.GroupProductClientRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GroupProductClientRepository2 straight from AppModule. No other dependency is needed.
 */
public final class ProvideGroupProductClientDaoFactory implements Factory<GroupProductClientRepository2> {
  public final AppModule module;

  public ProvideGroupProductClientDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GroupProductClientRepository2 get() {
    return provideInstance(module);
  }

  public static ProvideGroupProductClientDaoFactory create(AppModule module) {
    return new ProvideGroupProductClientDaoFactory(module);
  }

  public static GroupProductClientRepository2 provideInstance(AppModule module) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductClientDao());
  }
}
