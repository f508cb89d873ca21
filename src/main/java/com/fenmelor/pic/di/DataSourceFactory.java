/*
 * Produces the SellerRepository binding from an AppModule instance and a Provider of VendedorDao.
 * The DAO is resolved at the moment get() is called, not at construction.
 */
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

    public final Provider<VendedorDao> vendedorDaoProvider;

    public DataSourceFactory(AppModule component,
            Provider<VendedorDao> vendedorDaoProvider) {
        this.component = component;
        this.vendedorDaoProvider = vendedorDaoProvider;
    }

    @Override
    public SellerRepository get() {
        // Each call pulls the DAO from its Provider again and calls the module anew, and nothing
        // is memoised.
        return provideInstance(component, vendedorDaoProvider.get());
    }

    public static DataSourceFactory create(AppModule component,
            Provider<VendedorDao> vendedorDaoProvider) {
        return new DataSourceFactory(component, vendedorDaoProvider);
    }

    public static SellerRepository provideInstance(AppModule component,
            VendedorDao vendedorDao) {
        // A null return from provideVendedorSource is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(component.provideVendedorSource(vendedorDao));
    }
}
