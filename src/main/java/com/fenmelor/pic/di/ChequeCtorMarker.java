/*
 * Supplies a CobranzasDao by calling the module's provideCtcCteSource with a LazyDataCache and a
 * CuentaCorrienteCleaner. Unlike the network factories, it holds an AppModule instance and calls
 * an instance method on it.
 */
package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.bancos.CobranzasDao;
import app.cobranzas.store.CuentaCorrienteCleaner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChequeCtorMarker implements Factory<CobranzasDao> {
    /**
     * The module instance whose provider method builds the result. It is passed in directly, not
     * obtained from a Provider.
     */
    public final AppModule appComponent;
    public final Provider<CuentaCorrienteCleaner> cuentaCorrienteCleanerProvider;
    public final Provider<LazyDataCache> lazyDataCacheProvider;

    public ChequeCtorMarker(AppModule appComponent, Provider<LazyDataCache> provider, Provider<CuentaCorrienteCleaner> provider2) {
        this.appComponent = appComponent;
        this.lazyDataCacheProvider = provider;
        this.cuentaCorrienteCleanerProvider = provider2;
    }

    public static ChequeCtorMarker create(AppModule appComponent, Provider<LazyDataCache> provider, Provider<CuentaCorrienteCleaner> provider2) {
        return new ChequeCtorMarker(appComponent, provider, provider2);
    }

    public static CobranzasDao provideInstance(AppModule appComponent, LazyDataCache lazyDataCache, CuentaCorrienteCleaner cuentaCorrienteCleaner) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideCtcCteSource(lazyDataCache, cuentaCorrienteCleaner));
    }

    @Override // javax.inject.Provider
    public CobranzasDao get() {
        // Both dependencies are fetched anew on each call, the cache first and then the cleaner,
        // matching the module method's parameters.
        return provideInstance(this.appComponent, this.lazyDataCacheProvider.get(), this.cuentaCorrienteCleanerProvider.get());
    }
}
