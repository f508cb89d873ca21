/*
 * Supplies VolumeSoldForArticleAndClientDAO from the held AppModule's
 * provideVolumeSoldForArticleAndClientDao. It has no other inputs, so each get() is a plain module
 * call.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.VolumeSoldForArticleAndClientDAO;
import dagger.internal.Preconditions;

public final class ConfigFactory4 implements dagger.internal.Factory<VolumeSoldForArticleAndClientDAO> {
  public final AppModule module;

  public ConfigFactory4(AppModule module) {
    this.module = module;
  }

  public static ConfigFactory4 create(AppModule module) {
    return new ConfigFactory4(module);
  }

  public static VolumeSoldForArticleAndClientDAO newInstance(AppModule module) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideVolumeSoldForArticleAndClientDao());
  }

  @Override
  public VolumeSoldForArticleAndClientDAO get() {
    return newInstance(module);
  }
}
