/*
 * Supplies a SurveyRepository from AppModule.provideSurveyDao, with no inputs. Each get() calls
 * the module again and null-checks the result.
 */
package com.fenmelor.pic.di;

import app.dao.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncStateFactory implements Factory<SurveyRepository> {
  public final AppModule module;

  public SyncStateFactory(AppModule module) {
    this.module = module;
  }

  public static SyncStateFactory create(AppModule module) {
    return new SyncStateFactory(module);
  }

  public static SurveyRepository provideInstance(AppModule module) {
    // CorporateSyncUseCaseFactory consumes this SurveyRepository.
    return Preconditions.checkNotNullFromProvides(module.provideSurveyDao());
  }

  @Override
  public SurveyRepository get() {
    return provideInstance(module);
  }
}
