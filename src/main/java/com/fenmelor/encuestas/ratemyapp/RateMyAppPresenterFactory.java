/*
 * Dagger factory that builds a RateMyAppViewModel from a send-data use case, a survey repository
 * and a lazy data cache. It holds one Provider per dependency. get asks each provider for a value
 * and hands the three values to newInstance, which calls the constructor directly. create does
 * nothing beyond calling the constructor.
 */
package com.fenmelor.encuestas.ratemyapp;

import com.fenmelor.pic.domain.RateMyAppSurveySendDataUseCase;

import dagger.internal.Factory;

import app.data.LazyDataCache;

import javax.inject.Provider;

import app.repository2.SurveyRepository;

public final class RateMyAppPresenterFactory implements Factory<RateMyAppViewModel> {
    public final Provider<RateMyAppSurveySendDataUseCase> sendDataUseCaseProvider;

    public final Provider<SurveyRepository> repositoryProvider;

    public final Provider<LazyDataCache> lazyDataCacheProvider;

    public RateMyAppPresenterFactory(Provider<RateMyAppSurveySendDataUseCase> sendDataUseCaseProvider,
                                     Provider<SurveyRepository> repositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider) {
        this.sendDataUseCaseProvider = sendDataUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
    }

    @Override
    public RateMyAppViewModel get() {
        // Each call constructs a new view model; whether the three dependencies are shared between
        // calls depends on the providers passed in.
        return newInstance(sendDataUseCaseProvider.get(), repositoryProvider.get(), lazyDataCacheProvider.get());
    }

    public static RateMyAppPresenterFactory create(Provider<RateMyAppSurveySendDataUseCase> sendDataUseCaseProvider,
                                                   Provider<SurveyRepository> repositoryProvider, Provider<LazyDataCache> lazyDataCacheProvider) {
        return new RateMyAppPresenterFactory(sendDataUseCaseProvider, repositoryProvider, lazyDataCacheProvider);
    }

    /**
     * Passes the arguments on in the same order they arrive: use case, repository, cache.
     */
    public static RateMyAppViewModel newInstance(RateMyAppSurveySendDataUseCase sendDataUseCase,
                                                 SurveyRepository repository, LazyDataCache lazyDataCache) {
        return new RateMyAppViewModel(sendDataUseCase, repository, lazyDataCache);
    }
}
