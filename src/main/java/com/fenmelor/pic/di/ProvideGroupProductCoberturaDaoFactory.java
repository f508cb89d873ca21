package com.fenmelor.pic.di;

import app.repository.GroupProductCoberturaRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GroupProductCoberturaRepository2 straight from AppModule. No other dependency is
 * needed.
 */
public final class ProvideGroupProductCoberturaDaoFactory implements Factory<GroupProductCoberturaRepository2> {
  public final AppModule module;

  public ProvideGroupProductCoberturaDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GroupProductCoberturaRepository2 get() {
    return provideInstance(module);
  }

  public static ProvideGroupProductCoberturaDaoFactory create(AppModule module) {
    return new ProvideGroupProductCoberturaDaoFactory(module);
  }

  public static GroupProductCoberturaRepository2 provideInstance(AppModule module) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductCoberturaDao());
  }
}
