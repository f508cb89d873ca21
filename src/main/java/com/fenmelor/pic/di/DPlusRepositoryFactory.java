/*
 * Builds the NotVendorUpdateRemote binding from a remote service and an article repository. get()
 * obtains the AxPicServiceDPlus first and the app.dao.ArticuloRepository second. The static
 * provideInstance then passes both to the module and rejects a null result.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository2.NotVendorUpdateRemote;

import com.fenmelor.pic.services.AxPicServiceDPlus;

import javax.inject.Provider;

/**
 * Supplies NotVendorUpdateRemote from AppModule.provideNotVendorArticlesSource.
 */
@SuppressWarnings("ALL")
public final class DPlusRepositoryFactory implements Factory<NotVendorUpdateRemote> {
    public final AppModule component;
    public final Provider<AxPicServiceDPlus> dPlusService;
    /**
     * Fully qualified because this is the app.dao ArticuloRepository. SyncUseCaseFactory2 uses a
     * different type with the same simple name, from app.repository2.
     */
    public final Provider<app.dao.ArticuloRepository> articuloDao;

    public DPlusRepositoryFactory(AppModule componentModule, Provider<AxPicServiceDPlus> dPlusService, Provider<app.dao.ArticuloRepository> articuloDao) {
        this.component = componentModule;
        this.dPlusService = dPlusService;
        this.articuloDao = articuloDao;
    }

    public static DPlusRepositoryFactory create(AppModule componentModule, Provider<AxPicServiceDPlus> dPlusService, Provider<app.dao.ArticuloRepository> articuloDao) {
        return new DPlusRepositoryFactory(componentModule, dPlusService, articuloDao);
    }

    /**
     * A null from provideNotVendorArticlesSource raises NullPointerException here, so callers
     * never receive a null source.
     */
    public static NotVendorUpdateRemote provideInstance(AppModule componentModule, AxPicServiceDPlus axPicServiceDPlus, app.dao.ArticuloRepository articuloDao) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideNotVendorArticlesSource(axPicServiceDPlus, articuloDao));
    }

    @Override // javax.inject.Provider
    public NotVendorUpdateRemote get() {
        return provideInstance(component, dPlusService.get(), articuloDao.get());
    }
}
