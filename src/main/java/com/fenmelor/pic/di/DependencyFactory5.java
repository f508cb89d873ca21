/*
 * Supplies a QuestionConditionRepository by calling provideQuestionConditionDao on the stored
 * AppModule whenever get() runs, and turns a null result into a NullPointerException.
 */
package com.fenmelor.pic.di;

import app.dao.QuestionConditionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory5 implements Factory<QuestionConditionRepository> {
  public final AppModule component;

  public DependencyFactory5(AppModule component) {
    this.component = component;
  }

  @Override
  public QuestionConditionRepository get() {
    return proxyProvideDependency5(component);
  }

  public static DependencyFactory5 create(AppModule component) {
    return new DependencyFactory5(component);
  }

  /**
   * Static, so a caller holding an AppModule can get the repository without building a factory.
   */
  public static QuestionConditionRepository proxyProvideDependency5(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionConditionDao());
  }
}
