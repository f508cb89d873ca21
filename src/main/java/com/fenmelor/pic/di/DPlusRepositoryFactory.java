package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository2.NotVendorUpdateRemote;

import com.fenmelor.pic.services.AxPicServiceDPlus;

import javax.inject.Provider;

/**
 * Supplies NotVendorUpdateRemote from AppModule.provideNotVendorArticlesSource. Constructor
 * parameters provider2 and provider3 map to dPlusService and to the field named provider, which
 * holds the app.dao.ArticuloRepository provider.
 */
@SuppressWarnings("ALL")
public final class DPlusRepositoryFactory implements Factory<NotVendorUpdateRemote> {
    public final AppModule component;
    public final Provider<AxPicServiceDPlus> dPlusService;
    public final Provider<app.dao.ArticuloRepository> provider;

    public DPlusRepositoryFactory(AppModule componentModule, Provider<AxPicServiceDPlus> provider2, Provider<app.dao.ArticuloRepository> provider3) {
        this.component = componentModule;
        this.dPlusService = provider2;
        this.provider = provider3;
    }

    public static DPlusRepositoryFactory create(AppModule componentModule, Provider<AxPicServiceDPlus> provider2, Provider<app.dao.ArticuloRepository> provider3) {
        return new DPlusRepositoryFactory(componentModule, provider2, provider3);
    }

    public static NotVendorUpdateRemote provideInstance(AppModule componentModule, AxPicServiceDPlus axPicServiceDPlus, app.dao.ArticuloRepository articuloDao) {
        // Service first, DAO second. A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentModule.provideNotVendorArticlesSource(axPicServiceDPlus, articuloDao));
    }

    @Override // javax.inject.Provider
    public NotVendorUpdateRemote get() {
        return provideInstance(component, dPlusService.get(), provider.get());
    }
}
