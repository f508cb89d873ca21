package com.fenmelor.pic.di;

import app.repository.GroupProductIPClienteRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GroupProductIPClienteRepository2 from the module's provideGroupProductIPClienteDao and
 * takes no providers.
 */
public final class TokenProviderFactory implements Factory<GroupProductIPClienteRepository2> {
  public final AppModule module;

  public TokenProviderFactory(AppModule module) {
    this.module = module;
  }

  public static TokenProviderFactory create(AppModule module) {
    return new TokenProviderFactory(module);
  }

  public static GroupProductIPClienteRepository2 provideInstance(AppModule module) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductIPClienteDao());
  }

  @Override
  public GroupProductIPClienteRepository2 get() {
    return provideInstance(module);
  }
}
