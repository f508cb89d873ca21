/*
 * Supplies NotVendorUpdateLocal. get() resolves the service, parser and visit-day providers in
 * that order. It passes them through the static provideInstance to
 * AppModule.provideNotVendorMultipleTenantsClientsSource, whose result must be non-null. The
 * factory keeps no built instance, so each get() reaches the module again.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.VisitDayRepository;
import app.repository2.NotVendorUpdateLocal;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import javax.inject.Provider;

/**
 * Supplies NotVendorUpdateLocal from AppModule.provideNotVendorScheduledClientsSource.
 */
@SuppressWarnings("ALL")
public final class DPlusSyncFactory implements Factory<NotVendorUpdateLocal> {
    public final AppModule component;
    public final Provider<AxPicServiceDPlus> dPlusService;
    public final Provider<ResponseParser> responseParser;
    public final Provider<VisitDayRepository> visitDayRepository;

    public DPlusSyncFactory(AppModule componentModule, Provider<AxPicServiceDPlus> dPlusService, Provider<ResponseParser> responseParser, Provider<VisitDayRepository> visitDayRepository) {
        this.component = componentModule;
        this.dPlusService = dPlusService;
        this.responseParser = responseParser;
        this.visitDayRepository = visitDayRepository;
    }

    public static DPlusSyncFactory create(AppModule componentModule, Provider<AxPicServiceDPlus> dPlusService, Provider<ResponseParser> responseParser, Provider<VisitDayRepository> visitDayRepository) {
        return new DPlusSyncFactory(componentModule, dPlusService, responseParser, visitDayRepository);
    }

    /**
     * Static, so a caller holding all three dependencies can build the source without a factory.
     * checkNotNullFromProvides turns a null module result into NullPointerException.
     */
    public static NotVendorUpdateLocal provideInstance(AppModule componentModule, AxPicServiceDPlus axPicServiceDPlus, ResponseParser responseParser, VisitDayRepository visitDayRepository) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideNotVendorMultipleTenantsClientsSource(axPicServiceDPlus, responseParser, visitDayRepository));
    }

    @Override // javax.inject.Provider
    public NotVendorUpdateLocal get() {
        // If a provider throws, the later providers are skipped and the module is not called.
        return provideInstance(component, dPlusService.get(), responseParser.get(), visitDayRepository.get());
    }
}
