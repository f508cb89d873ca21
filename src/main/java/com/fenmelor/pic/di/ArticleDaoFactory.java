/*
 * Supplies the module's BusinessUnitSourceClientDAO as a Dagger Factory; it needs only the module,
 * and each get() calls the module method again with nothing cached.
 */
package com.fenmelor.pic.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleDaoFactory implements Factory<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitSourceClientDAO> {
  public final AppModule module;

  public ArticleDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitSourceClientDAO get() {
    return provideArticleDao(module);
  }

  public static  ArticleDaoFactory create(AppModule module) {
    return new ArticleDaoFactory(module);
  }

  public static com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitSourceClientDAO provideArticleDao(AppModule instance) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBusinessUnitSourceClientDao());
  }
}
