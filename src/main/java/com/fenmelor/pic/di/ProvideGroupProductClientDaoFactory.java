/*
 * Dagger factory that asks AppModule.provideGroupProductClientDao for a GroupProductClientDAO on
 * each get(), with no other dependency.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGroupProductClientDaoFactory implements Factory<GroupProductClientDAO> {
  public final AppModule module;

  public ProvideGroupProductClientDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GroupProductClientDAO get() {
    return provideInstance(module);
  }

  public static ProvideGroupProductClientDaoFactory create(AppModule module) {
    return new ProvideGroupProductClientDaoFactory(module);
  }

  public static GroupProductClientDAO provideInstance(AppModule module) {
    // A null result throws NullPointerException; no instance is cached here.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductClientDao());
  }
}
