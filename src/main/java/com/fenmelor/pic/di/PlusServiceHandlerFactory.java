/*
 * Each get() resolves the three providers in the order service, parser, DAO, then the AppModule's
 * provideGroupProductIPClienteSource combines them into the GroupProductIPClienteRepository2. The
 * static provide makes the same call for arguments that are already resolved. No result is stored,
 * so repeated get() calls reach the module each time.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.GroupProductIPClienteRepository2;

import javax.inject.Provider;

/**
 * Produces GroupProductIPClienteRepository2 from AxPicServiceDPlus, a ResponseParser and
 * com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductIPClienteDAO, all handed to provideGroupProductIPClienteSource.
 */
public final class PlusServiceHandlerFactory implements Factory<GroupProductIPClienteRepository2> {
    public final AppModule component;
    public final Provider<AxPicServiceDPlus> plusServiceProvider;
    public final Provider<ResponseParser> responseParserProvider;
    /**
     * This DAO is the cmqaxum2 one, not the GroupProductIPClienteFocoDAO from the foco subpackage
     * that ConfigFactory2 supplies.
     */
    public final Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductIPClienteDAO> groupProductIPClienteDaoProvider;

    public PlusServiceHandlerFactory(AppModule component, Provider<AxPicServiceDPlus> plusServiceProvider, Provider<ResponseParser> responseParserProvider, Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductIPClienteDAO> groupProductIPClienteDaoProvider) {
        this.component = component;
        this.plusServiceProvider = plusServiceProvider;
        this.responseParserProvider = responseParserProvider;
        this.groupProductIPClienteDaoProvider = groupProductIPClienteDaoProvider;
    }

    public static PlusServiceHandlerFactory create(AppModule component, Provider<AxPicServiceDPlus> plusServiceProvider, Provider<ResponseParser> responseParserProvider, Provider<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductIPClienteDAO> groupProductIPClienteDaoProvider) {
        return new PlusServiceHandlerFactory(component, plusServiceProvider, responseParserProvider, groupProductIPClienteDaoProvider);
    }

    public static GroupProductIPClienteRepository2 provide(AppModule instance, AxPicServiceDPlus plusService, ResponseParser responseParser, com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductIPClienteDAO groupProductIPClienteDao) {
        // The module builds the repository; this line adds only the NullPointerException check on
        // its result.
        return Preconditions.checkNotNullFromProvides(instance.provideGroupProductIPClienteSource(plusService, responseParser, groupProductIPClienteDao));
    }

    @Override // javax.inject.Provider
    public GroupProductIPClienteRepository2 get() {
        // Dependencies are fetched afresh for each call, so the repository is rebuilt around
        // whatever instances the providers return at that moment.
        return provide(this.component, this.plusServiceProvider.get(), this.responseParserProvider.get(), this.groupProductIPClienteDaoProvider.get());
    }
}
