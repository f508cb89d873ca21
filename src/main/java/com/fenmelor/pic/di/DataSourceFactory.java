package com.fenmelor.pic.di;

import app.dao.VendedorDao;
import app.repository2.SellerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds SellerRepository through AppModule.provideVendedorSource, which takes the resolved
 * VendedorDao.
 */
public final class DataSourceFactory implements Factory<SellerRepository> {
    public final AppModule component;

    public final Provider<VendedorDao> dataSourceDependency;

    public DataSourceFactory(AppModule component,
            Provider<VendedorDao> dataSourceDependency) {
        this.component = component;
        this.dataSourceDependency = dataSourceDependency;
    }

    /**
     * The VendedorDao provider is resolved on each call, and this factory does not cache the
     * result.
     */
    @Override
    public SellerRepository get() {
        return provideInstance(component, dataSourceDependency.get());
    }

    public static DataSourceFactory create(AppModule component,
            Provider<VendedorDao> dataSourceDependency) {
        return new DataSourceFactory(component, dataSourceDependency);
    }

    public static SellerRepository provideInstance(AppModule component,
            VendedorDao dataSourceDependency) {
        return Preconditions.checkNotNullFromProvides(component.provideVendedorSource(dataSourceDependency));
    }
}
