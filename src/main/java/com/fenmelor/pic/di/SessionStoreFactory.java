/*
 * Exposes the module's GroupProductDAO as a Dagger Factory; it holds only the module, and every
 * get() calls provideGroupProductDao again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionStoreFactory implements Factory<GroupProductDAO> {
  public final AppModule module;

  public SessionStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GroupProductDAO get() {
    return provideSessionStore(module);
  }

  public static  SessionStoreFactory create(AppModule module) {
    return new SessionStoreFactory(module);
  }

  public static GroupProductDAO provideSessionStore(AppModule instance) {
    // A null DAO from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupProductDao());
  }
}
