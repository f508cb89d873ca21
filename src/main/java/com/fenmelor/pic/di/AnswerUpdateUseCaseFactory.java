/*
 * Supplies an AnswerFetcher to the injection graph as a Dagger Factory backed by an AppModule
 * instance. The object itself comes from AppModule.provideAnswerUpdater, reached through the
 * static provideAnswerUpdateUseCase. Construction only records the module and seven Provider
 * handles. get() resolves one value from each handle and passes them on in the same order as the
 * module method's parameters. No result is kept between calls.
 */
package com.fenmelor.pic.di;

import app.repository2.AnswerRepository2;
import app.repository2.ClienteRepository;
import app.repository2.SurveyRepository;
import app.data.SyncService;
import app.data.LazyDataCache;
import questions.QuestionRepository;
import com.fenmelor.pic.update.answer.AnswerFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an AnswerFetcher through provideAnswerFetcher using seven dependencies.
 */
public final class AnswerUpdateUseCaseFactory implements Factory<AnswerFetcher> {
  public final AppModule module;

  public final Provider<AnswerRepository2> answerRepositoryProvider;

  public final Provider<SurveyRepository> surveyRepositoryProvider;

  public final Provider<QuestionRepository> questionRepositoryProvider;

  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public final Provider<SyncService> syncServiceProvider;

  /**
   * Written with its fully qualified type name because UpdaterUtils is not imported in this file.
   */
  public final Provider<updaterutils.UpdaterUtils> updaterUtilsProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public AnswerUpdateUseCaseFactory(AppModule module,
      Provider<AnswerRepository2> answerRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider, Provider<LazyDataCache> lazyDataCacheProvider) {
    this.module = module;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.updaterUtilsProvider = updaterUtilsProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
  }

  public static AnswerUpdateUseCaseFactory create(AppModule module,
      Provider<AnswerRepository2> answerRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider, Provider<LazyDataCache> lazyDataCacheProvider) {
    return new AnswerUpdateUseCaseFactory(module, answerRepositoryProvider, surveyRepositoryProvider, questionRepositoryProvider, clienteRepositoryProvider, syncServiceProvider, updaterUtilsProvider, lazyDataCacheProvider);
  }

  public static AnswerFetcher provideAnswerUpdateUseCase(AppModule module,
      AnswerRepository2 answer, SurveyRepository surveyRepository, QuestionRepository questionRepository,
      ClienteRepository clienteRepository, SyncService syncService, updaterutils.UpdaterUtils updaterUtils,
      LazyDataCache lazyDataCache) {
    // The first parameter is named answer but carries the AnswerRepository2. All seven values are
    // forwarded unchanged and in order. A null return from provideAnswerUpdater becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAnswerUpdater(answer, surveyRepository, questionRepository, clienteRepository, syncService, updaterUtils, lazyDataCache));
  }

  @Override
  public AnswerFetcher get() {
    // The providers are asked left to right, answer repository first and lazy data cache last,
    // each once per call. An exception from any of them stops the call before the module is
    // reached.
    return provideAnswerUpdateUseCase(module, answerRepositoryProvider.get(), surveyRepositoryProvider.get(), questionRepositoryProvider.get(), clienteRepositoryProvider.get(), syncServiceProvider.get(), updaterUtilsProvider.get(), lazyDataCacheProvider.get());
  }
}
