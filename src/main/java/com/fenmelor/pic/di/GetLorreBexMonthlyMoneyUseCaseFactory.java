/*
 * Supplies GetLorreBexMonthlyMoneyUseCase from a GroupProductRepository2, a
 * GroupProductVolumenRepository2 and a GroupProductSourceRepository, which are passed to the
 * module method provideLorreBexGeneralDetailDailyUseCase. get() fetches each dependency from its
 * provider and delegates to the static provideInstance, which does the null check.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.GetLorreBexMonthlyMoneyUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.GroupProductRepository2;
import app.repository.GroupProductSourceRepository;
import app.repository.GroupProductVolumenRepository2;

import javax.inject.Provider;

/**
 * Builds GetLorreBexMonthlyMoneyUseCase from three repositories. Unlike the daily use case,
 * it takes no PedidoRepository or article repository, and uses GroupProductSourceRepository
 * instead.
 */
public final class GetLorreBexMonthlyMoneyUseCaseFactory implements Factory<GetLorreBexMonthlyMoneyUseCase> {
    public final AppModule appComponent;
    public final Provider<GroupProductRepository2> groupProductRepositoryProvider;
    public final Provider<GroupProductSourceRepository> groupProductSourceRepositoryProvider;
    public final Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider;

    /**
     * Parameter order is group, volumen, source, while the fields are listed alphabetically, so
     * read the assignments rather than the declarations.
     */
    public GetLorreBexMonthlyMoneyUseCaseFactory(AppModule appComponent, Provider<GroupProductRepository2> provider, Provider<GroupProductVolumenRepository2> provider2, Provider<GroupProductSourceRepository> provider3) {
        this.appComponent = appComponent;
        this.groupProductRepositoryProvider = provider;
        this.groupProductVolumenRepositoryProvider = provider2;
        this.groupProductSourceRepositoryProvider = provider3;
    }

    public static GetLorreBexMonthlyMoneyUseCaseFactory create(AppModule appComponent, Provider<GroupProductRepository2> provider, Provider<GroupProductVolumenRepository2> provider2, Provider<GroupProductSourceRepository> provider3) {
        return new GetLorreBexMonthlyMoneyUseCaseFactory(appComponent, provider, provider2, provider3);
    }

    public static GetLorreBexMonthlyMoneyUseCase provideInstance(AppModule appComponent, GroupProductRepository2 groupProductRepository2, GroupProductVolumenRepository2 groupProductVolumenRepository2, GroupProductSourceRepository groupProductSourceRepository) {
        // Calls provideLorreBexGeneralDetailDailyUseCase and returns its result as the monthly
        // money use case. A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideLorreBexGeneralDetailDailyUseCase(groupProductRepository2, groupProductVolumenRepository2, groupProductSourceRepository));
    }

    @Override // javax.inject.Provider
    public GetLorreBexMonthlyMoneyUseCase get() {
        // All three dependencies are fetched on each call in constructor order, so a new use case
        // is built every time unless a provider or the module caches.
        return provideInstance(this.appComponent, this.groupProductRepositoryProvider.get(), this.groupProductVolumenRepositoryProvider.get(), this.groupProductSourceRepositoryProvider.get());
    }
}
