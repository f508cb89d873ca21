package com.fenmelor.pic.di;

import app.data.LazyDataCache;
import app.bancos.ValorDao;
import com.fenmelor.pic.services.AxPicService;
import app.cobranzas.store.ValorStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ValorDao from three dependencies passed to AppModule.provideValorSource. Each get() fetches
 * all three again from their providers, since this class caches nothing.
 */
public final class ValorSourceFactory implements Factory<ValorDao> {
    public final AppModule appComponent;
    public final Provider<AxPicService> axPicServiceProvider;
    public final Provider<LazyDataCache> lazyDataCacheProvider;
    public final Provider<ValorStore> valorStoreProvider;

    /**
     * The order is cache, service, store, the same as in create and provideInstance. An
     * AxPicServiceFactory2 fits as the service provider.
     */
    public ValorSourceFactory(AppModule appComponent, Provider<LazyDataCache> provider, Provider<AxPicService> provider2, Provider<ValorStore> provider3) {
        this.appComponent = appComponent;
        this.lazyDataCacheProvider = provider;
        this.axPicServiceProvider = provider2;
        this.valorStoreProvider = provider3;
    }

    public static ValorSourceFactory create(AppModule appComponent, Provider<LazyDataCache> provider, Provider<AxPicService> provider2, Provider<ValorStore> provider3) {
        return new ValorSourceFactory(appComponent, provider, provider2, provider3);
    }

    public static ValorDao provideInstance(AppModule appComponent, LazyDataCache lazyDataCache, AxPicService axPicService, ValorStore valorStore) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideValorSource(lazyDataCache, axPicService, valorStore));
    }

    @Override // javax.inject.Provider
    public ValorDao get() {
        // Providers are queried left to right. An exception from one stops the remaining fetches
        // and the module call.
        return provideInstance(this.appComponent, this.lazyDataCacheProvider.get(), this.axPicServiceProvider.get(), this.valorStoreProvider.get());
    }
}
