/*
 * Supplies a NotVendorUpdateListener to Dagger from survey, survey-section, question,
 * question-condition, SinCensar and dao Cliente repositories plus an AxumCorporateService. It
 * stores the AppModule and one provider per input. On get() it resolves the providers in declared
 * order and passes them positionally to provideInstance, which calls the module and null-checks
 * the result. Unlike most factories here, the provider fields lack a Provider suffix, so
 * surveyRepository is a Provider and must be resolved with get() before use.
 */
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
 */
public final class CorporateSyncUseCaseFactory implements Factory<NotVendorUpdateListener> {
  public final AppModule module;

  /**
   * Provider, not the repository itself, despite its name. SyncStateFactory supplies this type.
   */
  public final Provider<SurveyRepository> surveyRepository;

  public final Provider<SurveySectionDao> surveySectionDao;

  public final Provider<QuestionRepository> questionRepository;

  public final Provider<QuestionConditionRepository> questionConditionRepository;

  /**
   * SinCensarRepository is the type SessionRepositoryFactory produces.
   */
  public final Provider<SinCensarRepository> sinCensarRepository;

  /**
   * Fully qualified because this is the dao ClienteRepository, not the
   * app.repository2.ClienteRepository that FocosUseCaseFactory and
   * DetailsOrdersByClientUseCaseFactory take.
   */
  public final Provider<app.dao.ClienteRepository> clienteRepository;

  /**
   * Called corporateService here but axumCorporateService in provideInstance. It is the same type
   * and is passed last.
   */
  public final Provider<AxumCorporateService> corporateService;

  public CorporateSyncUseCaseFactory(AppModule module,
      Provider<SurveyRepository> surveyRepository, Provider<SurveySectionDao> surveySectionDao,
      Provider<QuestionRepository> questionRepository,
      Provider<QuestionConditionRepository> questionConditionRepository,
      Provider<SinCensarRepository> sinCensarRepository,
      Provider<app.dao.ClienteRepository> clienteRepository,
      Provider<AxumCorporateService> corporateService) {
    this.module = module;
    this.surveyRepository = surveyRepository;
    this.surveySectionDao = surveySectionDao;
    this.questionRepository = questionRepository;
    this.questionConditionRepository = questionConditionRepository;
    this.sinCensarRepository = sinCensarRepository;
    this.clienteRepository = clienteRepository;
    this.corporateService = corporateService;
  }

  public static CorporateSyncUseCaseFactory create(AppModule module,
      Provider<SurveyRepository> surveyRepository, Provider<SurveySectionDao> surveySectionDao,
      Provider<QuestionRepository> questionRepository,
      Provider<QuestionConditionRepository> questionConditionRepository,
      Provider<SinCensarRepository> sinCensarRepository,
      Provider<app.dao.ClienteRepository> clienteRepository,
      Provider<AxumCorporateService> corporateService) {
    return new CorporateSyncUseCaseFactory(module,surveyRepository,surveySectionDao,questionRepository,questionConditionRepository,sinCensarRepository,clienteRepository,corporateService);
  }

  public static NotVendorUpdateListener provideInstance(AppModule module,
      SurveyRepository surveyRepository, SurveySectionDao surveySectionDao,
      QuestionRepository questionRepository, QuestionConditionRepository questionConditionRepository,
      SinCensarRepository sinCensarRepository, app.dao.ClienteRepository clienteRepository,
      AxumCorporateService axumCorporateService) {
    // The order matters: survey, section, question, condition, SinCensar, cliente, then the
    // corporate service. This matches provideNotVendorSurveySource's parameters.
    return Preconditions.checkNotNullFromProvides(module.provideNotVendorSurveySource(surveyRepository, surveySectionDao, questionRepository, questionConditionRepository, sinCensarRepository, clienteRepository, axumCorporateService));  }

  @Override
  public NotVendorUpdateListener get() {
    // If any provider throws while arguments are evaluated, the build stops before the module
    // method is reached.
    return provideInstance(module, surveyRepository.get(),surveySectionDao.get(),questionRepository.get(),questionConditionRepository.get(),sinCensarRepository.get(),clienteRepository.get(),corporateService.get());
  }
}
