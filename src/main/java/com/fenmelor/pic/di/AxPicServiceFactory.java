package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dao.SurveyDao;
import app.data.LazyDataCache;
import repository.SurveyRepository;

import javax.inject.Provider;

/**
 * Supplies SurveyRepository from LazyDataCache, AxPicService and SurveyDao.
 */
public final class AxPicServiceFactory implements Factory<SurveyRepository> {
    public final AppModule component;
    public final Provider<LazyDataCache> lazyDataCacheProvider;
    public final Provider<AxPicService> serviceProvider;
    public final Provider<SurveyDao> surveyDaoProvider;

    public AxPicServiceFactory(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider, Provider<AxPicService> serviceProvider, Provider<SurveyDao> surveyDaoProvider) {
        this.component = component;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.serviceProvider = serviceProvider;
        this.surveyDaoProvider = surveyDaoProvider;
    }

    public static AxPicServiceFactory create(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider, Provider<AxPicService> serviceProvider, Provider<SurveyDao> surveyDaoProvider) {
        return new AxPicServiceFactory(component, lazyDataCacheProvider, serviceProvider, surveyDaoProvider);
    }

    public static SurveyRepository provide(AppModule instance, LazyDataCache lazyDataCache, AxPicService service, SurveyDao surveyDao) {
        // The cache comes first, then the service, then the DAO, matching provideSurveySource.
        return Preconditions.checkNotNullFromProvides(instance.provideSurveySource(lazyDataCache, service, surveyDao));
    }

    @Override // javax.inject.Provider
    public SurveyRepository get() {
        // All three providers are queried on every get(), and none of their results is kept.
        return provide(this.component, this.lazyDataCacheProvider.get(), this.serviceProvider.get(), this.surveyDaoProvider.get());
    }
}
