/*
 * Dagger factory that on each get() takes an app.dao.QuestionRepository from its provider and has
 * the held AppModule wrap it into a questions.QuestionRepository. ConfigurationFactory in this
 * package returns that same app.dao type.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.dao.QuestionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces questions.QuestionRepository by wrapping an app.dao.QuestionRepository. The two share a simple
 * name, so the input type is written fully qualified.
 */
public final class SettingsWrapperFactory implements Factory<questions.QuestionRepository> {
  public final AppModule module;

  /**
   * Read only inside get(); its value is what provideQuestionSource receives.
   */
  public final Provider<app.dao.QuestionRepository> questionDaoProvider;

  public SettingsWrapperFactory(AppModule module,
      Provider<app.dao.QuestionRepository> questionDaoProvider) {
    this.module = module;
    this.questionDaoProvider = questionDaoProvider;
  }

  @Override
  public questions.QuestionRepository get() {
    return proxyProvideSettingsWrapper(module, questionDaoProvider.get());
  }

  public static SettingsWrapperFactory create(AppModule module,
      Provider<app.dao.QuestionRepository> questionDaoProvider) {
    return new SettingsWrapperFactory(module, questionDaoProvider);
  }

  public static questions.QuestionRepository proxyProvideSettingsWrapper(AppModule instance,
      app.dao.QuestionRepository questionDao) {
    // A null from provideQuestionSource throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionSource(questionDao));
  }
}
