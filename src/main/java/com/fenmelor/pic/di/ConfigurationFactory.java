package com.fenmelor.pic.di;

import app.dao.QuestionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies app.dao.QuestionRepository from AppComponent.provideQuestionDao, which takes no
 * arguments.
 */
public final class ConfigurationFactory implements Factory<QuestionRepository> {
  public final AppComponent module;

  public ConfigurationFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public QuestionRepository get() {
    return proxyProvideConfiguration(module);
  }

  public static ConfigurationFactory create(AppComponent module) {
    return new ConfigurationFactory(module);
  }

  public static QuestionRepository proxyProvideConfiguration(AppComponent instance) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionDao());
  }
}
