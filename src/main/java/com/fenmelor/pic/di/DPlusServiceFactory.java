/*
 * Supplies BusinessUnitRepository2 by combining the AxPicServiceDPlus service, a ResponseParser
 * and a business-unit DAO through AppModule.provideBusinessUnitSource. The constructor only stores
 * the module and three providers. Each get() resolves the providers in that order and passes them
 * to the static provideInstance. It returns what the module builds and throws NullPointerException
 * on null. No built repository is kept between calls.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.BusinessUnitRepository2;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DPlusServiceFactory implements Factory<BusinessUnitRepository2> {
    public final AppModule component;
    public final Provider<AxPicServiceDPlus> dPlusService;
    public final Provider<ResponseParser> responseParser;
    /**
     * The DAO type is written with its full cmqaxum2 package name rather than imported.
     */
    public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitDAO> businessUnitDao;

    public DPlusServiceFactory(AppModule componentModule, Provider<AxPicServiceDPlus> dPlusService, Provider<ResponseParser> responseParser, Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitDAO> businessUnitDao) {
        this.component = componentModule;
        this.dPlusService = dPlusService;
        this.responseParser = responseParser;
        this.businessUnitDao = businessUnitDao;
    }

    public static DPlusServiceFactory create(AppModule componentModule, Provider<AxPicServiceDPlus> dPlusService, Provider<ResponseParser> responseParser, Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitDAO> businessUnitDao) {
        return new DPlusServiceFactory(componentModule, dPlusService, responseParser, businessUnitDao);
    }

    /**
     * Argument order follows provideBusinessUnitSource: service, parser, DAO.
     */
    public static BusinessUnitRepository2 provideInstance(AppModule componentModule, AxPicServiceDPlus axPicServiceDPlus, ResponseParser responseParser, com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitDAO businessUnitDao) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideBusinessUnitSource(axPicServiceDPlus, responseParser, businessUnitDao));
    }

    @Override // javax.inject.Provider
    public BusinessUnitRepository2 get() {
        // If a provider throws, the later providers are skipped and the module is not called.
        return provideInstance(component, dPlusService.get(), responseParser.get(), businessUnitDao.get());
    }
}
