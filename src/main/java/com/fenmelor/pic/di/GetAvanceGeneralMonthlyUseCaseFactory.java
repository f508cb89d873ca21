/*
 * Supplies GetAvanceGeneralMonthlyUseCase from four values: GroupProductVolumenRepository2,
 * GroupProductCoberturaRepository2, SharedPreferencesHelper and FocoRepository2. Each is resolved
 * from its Provider and handed to AppModule.provideGetAvanceGeneralMonthlyUseCase. Every get()
 * repeats that sequence, and nothing is stored between calls.
 */
package com.fenmelor.pic.di;

import app.data2.SharedPreferencesHelper;
import app.focos.repository.FocoRepository2;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductVolumenRepository2;
import com.fenmelor.pic.domain.GetAvanceGeneralMonthlyUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetAvanceGeneralMonthlyUseCaseFactory implements Factory<GetAvanceGeneralMonthlyUseCase> {
    public final AppModule component;

    public final Provider<GroupProductVolumenRepository2> groupProductVolumenRepository;

    /**
     * Holds the GroupProductCoberturaRepository2 Provider. It is resolved second and passed as the
     * module method's second argument.
     */
    public final Provider<GroupProductCoberturaRepository2> monthlyRepository;

    public final Provider<SharedPreferencesHelper> sharedPreferencesHelper;

    public final Provider<FocoRepository2> focoRepository;

    /**
     * Keeps the four Providers and the module reference without resolving anything, so
     * constructing the factory touches no dependency.
     */
    public GetAvanceGeneralMonthlyUseCaseFactory(AppModule component,
            Provider<GroupProductVolumenRepository2> groupProductVolumenRepository,
            Provider<GroupProductCoberturaRepository2> monthlyRepository,
            Provider<SharedPreferencesHelper> sharedPreferencesHelper,
            Provider<FocoRepository2> focoRepository) {
        this.component = component;
        this.groupProductVolumenRepository = groupProductVolumenRepository;
        this.monthlyRepository = monthlyRepository;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.focoRepository = focoRepository;
    }

    @Override
    public GetAvanceGeneralMonthlyUseCase get() {
        // Resolves the Providers left to right in field order. The result depends on whatever each
        // Provider returns at that moment, since no value is reused from a prior call.
        return provideInstance(component, groupProductVolumenRepository.get(), monthlyRepository.get(), sharedPreferencesHelper.get(), focoRepository.get());
    }

    public static GetAvanceGeneralMonthlyUseCaseFactory create(AppModule component,
            Provider<GroupProductVolumenRepository2> groupProductVolumenRepository,
            Provider<GroupProductCoberturaRepository2> monthlyRepository,
            Provider<SharedPreferencesHelper> sharedPreferencesHelper,
            Provider<FocoRepository2> focoRepository) {
        return new GetAvanceGeneralMonthlyUseCaseFactory(component, groupProductVolumenRepository, monthlyRepository, sharedPreferencesHelper, focoRepository);
    }

    public static GetAvanceGeneralMonthlyUseCase provideInstance(AppModule component,
            GroupProductVolumenRepository2 groupProductVolumenRepository,
            GroupProductCoberturaRepository2 monthlyRepository,
            SharedPreferencesHelper sharedPreferencesHelper, FocoRepository2 focoRepository) {
        // A null from the module method becomes a NullPointerException here rather than reaching
        // injection sites.
        return Preconditions.checkNotNullFromProvides(component.provideGetAvanceGeneralMonthlyUseCase(groupProductVolumenRepository, monthlyRepository, sharedPreferencesHelper, focoRepository));
    }
}
