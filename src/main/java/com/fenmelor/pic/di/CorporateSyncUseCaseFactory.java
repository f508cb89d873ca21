package com.fenmelor.pic.di;

import app.dao.QuestionConditionRepository;
import app.dao.QuestionRepository;
import app.dao.SinCensarRepository;
import app.dao.SurveyRepository;
import app.dao.SurveySectionDao;
import app.repository2.NotVendorUpdateListener;
import com.fenmelor.pic.services.AxumCorporateService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds NotVendorUpdateListener from seven dependencies through provideNotVendorSurveySource.
 * Field names do not match the types they hold; the Provider type parameter, not the name, decides
 * what each one supplies.
 */
public final class CorporateSyncUseCaseFactory implements Factory<NotVendorUpdateListener> {
  public final AppModule module;

  /**
   * The seven provider fields are stored and passed in the same order as the provideInstance
   * parameters.
   */
  public final Provider<SurveyRepository> stateRepository;

  public final Provider<SurveySectionDao> tokenRepository;

  public final Provider<QuestionRepository> orderRepository;

  public final Provider<QuestionConditionRepository> clientRepository;

  public final Provider<SinCensarRepository> sessionRepository;

  public final Provider<app.dao.ClienteRepository> eventRepository;

  public final Provider<AxumCorporateService> corporateService;

  public CorporateSyncUseCaseFactory(AppModule module,
      Provider<SurveyRepository> stateRepository, Provider<SurveySectionDao> tokenRepository,
      Provider<QuestionRepository> orderRepository,
      Provider<QuestionConditionRepository> clientRepository,
      Provider<SinCensarRepository> sessionRepository,
      Provider<app.dao.ClienteRepository> eventRepository,
      Provider<AxumCorporateService> corporateService) {
    this.module = module;
    this.stateRepository = stateRepository;
    this.tokenRepository = tokenRepository;
    this.orderRepository = orderRepository;
    this.clientRepository = clientRepository;
    this.sessionRepository = sessionRepository;
    this.eventRepository = eventRepository;
    this.corporateService = corporateService;
  }

  public static CorporateSyncUseCaseFactory create(AppModule module,
      Provider<SurveyRepository> stateRepository, Provider<SurveySectionDao> tokenRepository,
      Provider<QuestionRepository> orderRepository,
      Provider<QuestionConditionRepository> clientRepository,
      Provider<SinCensarRepository> sessionRepository,
      Provider<app.dao.ClienteRepository> eventRepository,
      Provider<AxumCorporateService> corporateService) {
    return new CorporateSyncUseCaseFactory(module,stateRepository,tokenRepository,orderRepository,clientRepository,sessionRepository,eventRepository,corporateService);
  }

  public static NotVendorUpdateListener provideInstance(AppModule module,
      SurveyRepository surveyRepository, SurveySectionDao surveySectionDao,
      QuestionRepository questionRepository, QuestionConditionRepository questionConditionRepository,
      SinCensarRepository sinCensarRepository, app.dao.ClienteRepository clienteRepository,
      AxumCorporateService axumCorporateService) {
    // Throws NullPointerException if provideNotVendorSurveySource returns null.
    return Preconditions.checkNotNullFromProvides(module.provideNotVendorSurveySource(surveyRepository, surveySectionDao, questionRepository, questionConditionRepository, sinCensarRepository, clienteRepository, axumCorporateService));  }

  @Override
  public NotVendorUpdateListener get() {
    // Providers are resolved left to right. If one throws, the later ones and the module method
    // are never reached. Each parameter type is distinct, so a reordering that mixes them up fails
    // to compile.
    return provideInstance(module, stateRepository.get(),tokenRepository.get(),orderRepository.get(),clientRepository.get(),sessionRepository.get(),eventRepository.get(),corporateService.get());
  }
}
