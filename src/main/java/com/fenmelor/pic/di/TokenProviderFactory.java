/*
 * Supplies a cmqaxum2 GroupProductIPClienteDAO from AppModule.provideGroupProductIPClienteDao,
 * with no inputs. Each get() reruns the module method and null-checks the result.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductIPClienteDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenProviderFactory implements Factory<GroupProductIPClienteDAO> {
  public final AppModule module;

  public TokenProviderFactory(AppModule module) {
    this.module = module;
  }

  public static TokenProviderFactory create(AppModule module) {
    return new TokenProviderFactory(module);
  }

  public static GroupProductIPClienteDAO provideInstance(AppModule module) {
    // This is the non-foco DAO, distinct from the foco DAO that PicServiceGatewayFactory consumes.
    return Preconditions.checkNotNullFromProvides(module.provideGroupProductIPClienteDao());
  }

  @Override
  public GroupProductIPClienteDAO get() {
    return provideInstance(module);
  }
}
