/*
 * Supplies VendedorDao through the module's parameterless provideVendedorDao and calls it again on
 * every get().
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.VendedorDao;

public final class VendedorDaoFactory implements Factory<VendedorDao> {
    /**
     * The only state, since there are no Provider dependencies.
     */
    public final AppModule appComponent;

    public VendedorDaoFactory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static VendedorDaoFactory create(AppModule appComponent) {
        return new VendedorDaoFactory(appComponent);
    }

    public static VendedorDao provideInstance(AppModule appComponent) {
        // A null return throws NullPointerException, so get() never hands out null.
        return Preconditions.checkNotNullFromProvides(appComponent.provideVendedorDao());
    }

    @Override // javax.inject.Provider
    public VendedorDao get() {
        return provideInstance(this.appComponent);
    }
}
