/*
 * Dagger factory that asks the held AppModule for a QuestionRepository each time get() is called,
 * with a null answer rejected.
 */
package com.fenmelor.pic.di;

import app.dao.QuestionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies app.dao.QuestionRepository from AppModule.provideQuestionDao, which takes no
 * arguments.
 */
public final class ConfigurationFactory implements Factory<QuestionRepository> {
  public final AppModule module;

  public ConfigurationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public QuestionRepository get() {
    return proxyProvideConfiguration(module);
  }

  public static ConfigurationFactory create(AppModule module) {
    return new ConfigurationFactory(module);
  }

  public static QuestionRepository proxyProvideConfiguration(AppModule instance) {
    // A null return from provideQuestionDao throws a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionDao());
  }
}
