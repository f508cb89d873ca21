/*
 * Dagger factory that asks AppModule.provideGroupProductCoberturaDao for a
 * GroupProductCoberturaDAO on each get(), with no other dependency.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductCoberturaDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGroupProductCoberturaDaoFactory implements Factory<GroupProductCoberturaDAO> {
  public final AppModule module;

  public ProvideGroupProductCoberturaDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GroupProductCoberturaDAO get() {
    return provideInstance(module);
  }

  public static ProvideGroupProductCoberturaDaoFactory create(AppModule module) {
    return new ProvideGroupProductCoberturaDaoFactory(module);
  }

  public static GroupProductCoberturaDAO provideInstance(AppModule module) {
    // A null result throws NullPointerException; no instance is cached, so each call reaches the
    // module.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductCoberturaDao());
  }
}
