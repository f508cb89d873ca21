package com.fenmelor.pic.di;

import app.data2.SharedPreferencesHelper;
import app.focos.repository.FocoRepository2;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductVolumenRepository2;
import com.fenmelor.pic.domain.GetAvanceGeneralMonthlyUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Monthly counterpart of the daily use case factory, built from four dependencies via
 * provideGetAvanceGeneralMonthlyUseCase.
 */
public final class GetAvanceGeneralMonthlyUseCaseFactory implements Factory<GetAvanceGeneralMonthlyUseCase> {
    public final AppModule component;

    public final Provider<GroupProductVolumenRepository2> monthlySource;

    public final Provider<GroupProductCoberturaRepository2> monthlyRepository;

    /**
     * This field is named like a filter but holds a SharedPreferencesHelper. Likewise,
     * monthlyPreferences holds a FocoRepository2.
     */
    public final Provider<SharedPreferencesHelper> monthlyFilter;

    public final Provider<FocoRepository2> monthlyPreferences;

    public GetAvanceGeneralMonthlyUseCaseFactory(AppModule component,
            Provider<GroupProductVolumenRepository2> monthlySource,
            Provider<GroupProductCoberturaRepository2> monthlyRepository,
            Provider<SharedPreferencesHelper> monthlyFilter,
            Provider<FocoRepository2> monthlyPreferences) {
        this.component = component;
        this.monthlySource = monthlySource;
        this.monthlyRepository = monthlyRepository;
        this.monthlyFilter = monthlyFilter;
        this.monthlyPreferences = monthlyPreferences;
    }

    /**
     * Providers resolve in declaration order on each call, and this factory keeps no instance.
     */
    @Override
    public GetAvanceGeneralMonthlyUseCase get() {
        return provideInstance(component, monthlySource.get(), monthlyRepository.get(), monthlyFilter.get(), monthlyPreferences.get());
    }

    public static GetAvanceGeneralMonthlyUseCaseFactory create(AppModule component,
            Provider<GroupProductVolumenRepository2> monthlySource,
            Provider<GroupProductCoberturaRepository2> monthlyRepository,
            Provider<SharedPreferencesHelper> monthlyFilter,
            Provider<FocoRepository2> monthlyPreferences) {
        return new GetAvanceGeneralMonthlyUseCaseFactory(component, monthlySource, monthlyRepository, monthlyFilter, monthlyPreferences);
    }

    /**
     * Argument order matches the component method and must change together with it.
     */
    public static GetAvanceGeneralMonthlyUseCase provideInstance(AppModule component,
            GroupProductVolumenRepository2 monthlySource,
            GroupProductCoberturaRepository2 monthlyRepository,
            SharedPreferencesHelper monthlyFilter, FocoRepository2 monthlyPreferences) {
        return Preconditions.checkNotNullFromProvides(component.provideGetAvanceGeneralMonthlyUseCase(monthlySource, monthlyRepository, monthlyFilter, monthlyPreferences));
    }
}
