/*
 * Binds app.repository2.SurveyRepository by handing three dependencies to the module's
 * provideSurveySource. The three providers are resolved on every get() in the order cache,
 * service, DAO. The static provide lets other wiring code pass objects it has already resolved
 * without building the factory.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;

import javax.inject.Provider;

/**
 * Supplies app.repository2.SurveyRepository from LazyDataCache, AxPicService and app.dao.SurveyRepository.
 */
public final class AxPicServiceFactory implements Factory<app.repository2.SurveyRepository> {
    /**
     * Receives every provideSurveySource call; the same module is used for the factory's whole
     * life.
     */
    public final AppModule component;
    public final Provider<LazyDataCache> lazyDataCacheProvider;
    public final Provider<AxPicService> serviceProvider;
    /**
     * Provider of the DAO-side app.dao.SurveyRepository, a different type from the app.repository2
     * one this factory returns despite the shared simple name.
     */
    public final Provider<app.dao.SurveyRepository> surveyDaoProvider;

    public AxPicServiceFactory(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider, Provider<AxPicService> serviceProvider, Provider<app.dao.SurveyRepository> surveyDaoProvider) {
        this.component = component;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.serviceProvider = serviceProvider;
        this.surveyDaoProvider = surveyDaoProvider;
    }

    public static AxPicServiceFactory create(AppModule component, Provider<LazyDataCache> lazyDataCacheProvider, Provider<AxPicService> serviceProvider, Provider<app.dao.SurveyRepository> surveyDaoProvider) {
        return new AxPicServiceFactory(component, lazyDataCacheProvider, serviceProvider, surveyDaoProvider);
    }

    public static app.repository2.SurveyRepository provide(AppModule instance, LazyDataCache lazyDataCache, AxPicService service, app.dao.SurveyRepository surveyDao) {
        // Only the result is null-checked; the three arguments are passed through as given.
        return Preconditions.checkNotNullFromProvides(instance.provideSurveySource(lazyDataCache, service, surveyDao));
    }

    @Override // javax.inject.Provider
    public app.repository2.SurveyRepository get() {
        return provide(this.component, this.lazyDataCacheProvider.get(), this.serviceProvider.get(), this.surveyDaoProvider.get());
    }
}
