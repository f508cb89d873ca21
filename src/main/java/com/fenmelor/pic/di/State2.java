/*
 * Supplies app.repository2.AnswerRepository2 by passing a GescomDashboardingService, an
 * app.dao.AnswerRepository2 and a ResponseParser to the module's provideAnswerSource. Two types
 * share the simple name AnswerRepository2, so both are written fully qualified: the app.dao one is
 * an input and the app.repository2 one is the result.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.GescomDashboardingService;
import com.fenmelor.pic.util.ResponseParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds app.repository2.AnswerRepository2 from a dashboarding service, an app.dao.AnswerRepository2 and a
 * ResponseParser. OrderListState and ResponseParserFactory produce the latter two types, so they
 * fit as the second and third providers.
 */
public final class State2 implements Factory<app.repository2.AnswerRepository2> {
    /**
     * Holds the input repository from the app.dao package, not the type this factory returns.
     */
    public final Provider<app.dao.AnswerRepository2> answerRepositoryProvider;
    public final AppModule appComponent;
    public final Provider<GescomDashboardingService> gescomDashboardingServiceProvider;
    public final Provider<ResponseParser> responseParserProvider;

    /**
     * Parameter order is service, app.dao repository, parser, while the fields are declared in a
     * different order.
     */
    public State2(AppModule appComponent, Provider<GescomDashboardingService> provider, Provider<app.dao.AnswerRepository2> provider2, Provider<ResponseParser> provider3) {
        this.appComponent = appComponent;
        this.gescomDashboardingServiceProvider = provider;
        this.answerRepositoryProvider = provider2;
        this.responseParserProvider = provider3;
    }

    public static State2 create(AppModule appComponent, Provider<GescomDashboardingService> provider, Provider<app.dao.AnswerRepository2> provider2, Provider<ResponseParser> provider3) {
        return new State2(appComponent, provider, provider2, provider3);
    }

    public static app.repository2.AnswerRepository2 provideInstance(AppModule appComponent, GescomDashboardingService gescomDashboardingService, app.dao.AnswerRepository2 answerRepository2, ResponseParser responseParser) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideAnswerSource(gescomDashboardingService, answerRepository2, responseParser));
    }

    @Override // javax.inject.Provider
    public app.repository2.AnswerRepository2 get() {
        // Each call fetches all three dependencies in constructor order and builds again. A null
        // result throws NullPointerException from provideInstance.
        return provideInstance(this.appComponent, this.gescomDashboardingServiceProvider.get(), this.answerRepositoryProvider.get(), this.responseParserProvider.get());
    }
}
