/*
 * Resolves six Providers each time get() runs: TaskRunner, BeesMonthlyDataSource,
 * MarketplaceMonthlySource, DiscountDataSource, AppPreferencesRepository and
 * PerceptionRepositoryContract. It passes them on through provideInstance, which also applies the
 * null check. The constructor and create store references only. The bound type sits in the
 * commercialsummary package and is written fully qualified because no import names it.
 */
package com.fenmelor.pic.di;

import app.repository2.AppPreferencesRepository;
import app.repository2.TaskRunner;
import com.fenmelor.pic.data.bees.BeesMonthlyDataSource;
import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.data.marketplace.MarketplaceMonthlySource;
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the commercialsummary.CommercialSummarySource binding by delegating to
 * AppModule.provideCommercialSummarySource with six resolved dependencies.
 */
public final class SyncRepositoryFactory implements Factory<commercialsummary.CommercialSummarySource> {
    /**
     * Receiver for provideCommercialSummarySource, held directly because the factory calls a
     * method on it.
     */
    public final AppModule component;

    /**
     * Resolved first in get() and passed as the module's first argument.
     */
    public final Provider<TaskRunner> syncTaskRunner;

    public final Provider<BeesMonthlyDataSource> syncBeesRepository;

    public final Provider<MarketplaceMonthlySource> syncMarketplaceRepository;

    public final Provider<DiscountDataSource> syncDiscountRepository;

    /**
     * AppPreferencesRepository is also an input of SalesUseCaseFactory and SendDataUseCaseFactory.
     */
    public final Provider<AppPreferencesRepository> syncPreferences;

    public final Provider<PerceptionRepositoryContract> syncPerceptionRepository;

    /**
     * Stores the module and six Providers unchanged, and no dependency is resolved until get().
     */
    public SyncRepositoryFactory(AppModule component,
            Provider<TaskRunner> syncTaskRunner,
            Provider<BeesMonthlyDataSource> syncBeesRepository,
            Provider<MarketplaceMonthlySource> syncMarketplaceRepository,
            Provider<DiscountDataSource> syncDiscountRepository,
            Provider<AppPreferencesRepository> syncPreferences,
            Provider<PerceptionRepositoryContract> syncPerceptionRepository) {
        this.component = component;
        this.syncTaskRunner = syncTaskRunner;
        this.syncBeesRepository = syncBeesRepository;
        this.syncMarketplaceRepository = syncMarketplaceRepository;
        this.syncDiscountRepository = syncDiscountRepository;
        this.syncPreferences = syncPreferences;
        this.syncPerceptionRepository = syncPerceptionRepository;
    }

    @Override
    public commercialsummary.CommercialSummarySource get() {
        // Queries the six Providers left to right. An exception from any of them prevents the
        // module call, and no result is cached for later calls.
        return provideInstance(component, syncTaskRunner.get(), syncBeesRepository.get(), syncMarketplaceRepository.get(), syncDiscountRepository.get(), syncPreferences.get(), syncPerceptionRepository.get());
    }

    public static SyncRepositoryFactory create(AppModule component,
            Provider<TaskRunner> syncTaskRunner,
            Provider<BeesMonthlyDataSource> syncBeesRepository,
            Provider<MarketplaceMonthlySource> syncMarketplaceRepository,
            Provider<DiscountDataSource> syncDiscountRepository,
            Provider<AppPreferencesRepository> syncPreferences,
            Provider<PerceptionRepositoryContract> syncPerceptionRepository) {
        // Static counterpart of the constructor with the same parameter order.
        return new SyncRepositoryFactory(component, syncTaskRunner, syncBeesRepository, syncMarketplaceRepository, syncDiscountRepository, syncPreferences, syncPerceptionRepository);
    }

    /**
     * Accepts resolved values directly, so callers holding them can skip the Providers.
     */
    public static commercialsummary.CommercialSummarySource provideInstance(AppModule component,
            TaskRunner syncTaskRunner,
            BeesMonthlyDataSource syncBeesRepository,
            MarketplaceMonthlySource syncMarketplaceRepository,
            DiscountDataSource syncDiscountRepository,
            AppPreferencesRepository syncPreferences,
            PerceptionRepositoryContract syncPerceptionRepository) {
        // Throws NullPointerException if the module returns null, and otherwise returns its value
        // as is.
        return Preconditions.checkNotNullFromProvides(component.provideCommercialSummarySource(syncTaskRunner, syncBeesRepository, syncMarketplaceRepository, syncDiscountRepository, syncPreferences, syncPerceptionRepository));
    }
}
