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
 * Supplies an AnswerFetcher through provideAnswerFetcher using seven dependencies. Several field
 * names do not match their types: updateRepositoryProvider yields SurveyRepository,
 * updateServiceProvider QuestionRepository, syncProvider ClienteRepository,
 * orderRepositoryProvider SyncService and customerProvider LazyDataCache.
 */
public final class AnswerUpdateUseCaseFactory implements Factory<AnswerFetcher> {
  public final AppModule module;

  public final Provider<AnswerRepository2> answerRepositoryProvider;

  public final Provider<SurveyRepository> updateRepositoryProvider;

  public final Provider<QuestionRepository> updateServiceProvider;

  public final Provider<ClienteRepository> syncProvider;

  public final Provider<SyncService> orderRepositoryProvider;

  public final Provider<updaterutils.UpdaterUtils> analyticsProvider;

  public final Provider<LazyDataCache> customerProvider;

  public AnswerUpdateUseCaseFactory(AppModule module,
      Provider<AnswerRepository2> answerRepositoryProvider,
      Provider<SurveyRepository> updateRepositoryProvider,
      Provider<QuestionRepository> updateServiceProvider,
      Provider<ClienteRepository> syncProvider,
      Provider<SyncService> orderRepositoryProvider,
      Provider<updaterutils.UpdaterUtils> analyticsProvider, Provider<LazyDataCache> customerProvider) {
    this.module = module;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.updateServiceProvider = updateServiceProvider;
    this.syncProvider = syncProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.customerProvider = customerProvider;
  }

  public static AnswerUpdateUseCaseFactory create(AppModule module,
      Provider<AnswerRepository2> answerRepositoryProvider,
      Provider<SurveyRepository> updateRepositoryProvider,
      Provider<QuestionRepository> updateServiceProvider,
      Provider<ClienteRepository> syncProvider,
      Provider<SyncService> orderRepositoryProvider,
      Provider<updaterutils.UpdaterUtils> analyticsProvider, Provider<LazyDataCache> customerProvider) {
    return new AnswerUpdateUseCaseFactory(module, answerRepositoryProvider, updateRepositoryProvider, updateServiceProvider, syncProvider, orderRepositoryProvider, analyticsProvider, customerProvider);
  }

  /**
   * All seven parameter types differ, so argument order is checked by the compiler. Keep it
   * matching provideAnswerFetcher.
   */
  public static AnswerFetcher provideAnswerUpdateUseCase(AppModule module,
      AnswerRepository2 answer, SurveyRepository update, QuestionRepository updateService,
      ClienteRepository sync, SyncService orders, updaterutils.UpdaterUtils analytics,
      LazyDataCache customer) {
    // A null fetcher throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAnswerUpdater(answer, update, updateService, sync, orders, analytics, customer));
  }

  @Override
  public AnswerFetcher get() {
    // Each call asks all seven providers again, left to right, and builds a new fetcher.
    return provideAnswerUpdateUseCase(module, answerRepositoryProvider.get(), updateRepositoryProvider.get(), updateServiceProvider.get(), syncProvider.get(), orderRepositoryProvider.get(), analyticsProvider.get(), customerProvider.get());
  }
}
