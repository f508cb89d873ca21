package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.VisitDayRepository;
import app.repository2.NotVendorUpdateLocal;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import javax.inject.Provider;

/**
 * Supplies NotVendorUpdateLocal from AppModule.provideNotVendorScheduledClientsSource. Constructor
 * parameters provider2 to provider4 map to dPlusService, utilHelper and the field named provider,
 * which holds VisitDayRepository.
 */
@SuppressWarnings("ALL")
public final class DPlusSyncFactory implements Factory<NotVendorUpdateLocal> {
    public final AppModule component;
    public final Provider<AxPicServiceDPlus> dPlusService;
    public final Provider<ResponseParser> utilHelper;
    public final Provider<VisitDayRepository> provider;

    public DPlusSyncFactory(AppModule componentModule, Provider<AxPicServiceDPlus> provider2, Provider<ResponseParser> provider3, Provider<VisitDayRepository> provider4) {
        this.component = componentModule;
        this.dPlusService = provider2;
        this.utilHelper = provider3;
        this.provider = provider4;
    }

    public static DPlusSyncFactory create(AppModule componentModule, Provider<AxPicServiceDPlus> provider2, Provider<ResponseParser> provider3, Provider<VisitDayRepository> provider4) {
        return new DPlusSyncFactory(componentModule, provider2, provider3, provider4);
    }

    public static NotVendorUpdateLocal provideInstance(AppModule componentModule, AxPicServiceDPlus axPicServiceDPlus, ResponseParser responseParser, VisitDayRepository visitDayRepository) {
        // Argument order is service, parser, then visit-day repository. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentModule.provideNotVendorMultipleTenantsClientsSource(axPicServiceDPlus, responseParser, visitDayRepository));
    }

    @Override // javax.inject.Provider
    public NotVendorUpdateLocal get() {
        // Providers resolve on every call in that same order.
        return provideInstance(component, dPlusService.get(), utilHelper.get(), provider.get());
    }
}
