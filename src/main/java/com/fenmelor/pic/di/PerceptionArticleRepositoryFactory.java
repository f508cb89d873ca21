/*
 * Supplies com.fenmelor.pic.data.perception.PerceptionArticleRepository by passing an
 * AxPicServiceDPlus, an app.perception.data.PerceptionArticleRepository, preferences and login to
 * the module's providePerceptionArticleSource. Two types share the simple name
 * PerceptionArticleRepository: the imported one is the result, and the fully qualified one is an
 * input. get() resolves all four inputs each time and delegates to the static provideInstance.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.perception.PerceptionArticleRepository;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;

import javax.inject.Provider;

/**
 * Builds PerceptionArticleRepository from the service, a app.perception.data.PerceptionArticleRepository, preferences
 * and login. The field perceptionArticleRepositoryProvider holds the app.perception.data.PerceptionArticleRepository
 * provider, not one for the type this factory returns.
 */
public final class PerceptionArticleRepositoryFactory implements Factory<PerceptionArticleRepository> {
    /**
     * The module instance whose providePerceptionArticleSource builds the result.
     */
    public final AppModule appComponent;
    /**
     * The service dependency, first in every parameter list after the module.
     */
    public final Provider<AxPicServiceDPlus> axPicServiceDPlusProvider;
    public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;
    public final Provider<LoginRepository> loginRepositoryProvider;
    /**
     * Assigned from the constructor parameter named provider2.
     */
    public final Provider<app.perception.data.PerceptionArticleRepository> perceptionArticleRepositoryProvider;

    /**
     * The second parameter is the app.perception.data.PerceptionArticleRepository provider, with preferences and
     * login after it. This differs from the field declaration order.
     */
    public PerceptionArticleRepositoryFactory(AppModule appComponent, Provider<AxPicServiceDPlus> provider, Provider<app.perception.data.PerceptionArticleRepository> provider2, Provider<AppPreferencesRepository> provider3, Provider<LoginRepository> provider4) {
        this.appComponent = appComponent;
        this.axPicServiceDPlusProvider = provider;
        this.perceptionArticleRepositoryProvider = provider2;
        this.appPreferencesRepositoryProvider = provider3;
        this.loginRepositoryProvider = provider4;
    }

    /**
     * Uses the same parameter order as the constructor.
     */
    public static PerceptionArticleRepositoryFactory create(AppModule appComponent, Provider<AxPicServiceDPlus> provider, Provider<app.perception.data.PerceptionArticleRepository> provider2, Provider<AppPreferencesRepository> provider3, Provider<LoginRepository> provider4) {
        return new PerceptionArticleRepositoryFactory(appComponent, provider, provider2, provider3, provider4);
    }

    /**
     * The parameter named perceptionArticleRepository is the app.perception.data type, not the
     * return type. The module call keeps the constructor's order, and a null result throws
     * NullPointerException.
     */
    public static PerceptionArticleRepository provideInstance(AppModule appComponent, AxPicServiceDPlus axPicServiceDPlus, app.perception.data.PerceptionArticleRepository perceptionArticleRepository, AppPreferencesRepository appPreferencesRepository, LoginRepository loginRepository) {
        return Preconditions.checkNotNullFromProvides(appComponent.providePerceptionArticleSource(axPicServiceDPlus, perceptionArticleRepository, appPreferencesRepository, loginRepository));
    }

    @Override // javax.inject.Provider
    public PerceptionArticleRepository get() {
        // Dependencies are fetched in the order service, app.perception.data repository,
        // preferences, login, one call each per get(). Nothing is kept between calls.
        return provideInstance(this.appComponent, this.axPicServiceDPlusProvider.get(), this.perceptionArticleRepositoryProvider.get(), this.appPreferencesRepositoryProvider.get(), this.loginRepositoryProvider.get());
    }
}
