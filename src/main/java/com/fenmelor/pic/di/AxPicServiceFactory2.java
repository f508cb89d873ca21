/*
 * Supplies an AxPicService built by the static NetworkModule.provideAxPicService from a
 * RetrofitServiceFactory, so no module instance is held.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.AxPicService;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AxPicServiceFactory2 implements Factory<AxPicService> {
    public final Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    public AxPicServiceFactory2(Provider<RetrofitServiceFactory> provider) {
        this.retrofitServiceFactoryProvider = provider;
    }

    public static AxPicServiceFactory2 create(Provider<RetrofitServiceFactory> provider) {
        return new AxPicServiceFactory2(provider);
    }

    /**
     * Dagger's Preconditions throws NullPointerException if the module method returns null.
     */
    public static AxPicService provideInstance(RetrofitServiceFactory retrofitServiceFactory) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxPicService(retrofitServiceFactory));
    }

    @Override // javax.inject.Provider
    public AxPicService get() {
        // Asks the provider for a RetrofitServiceFactory on each call, and nothing is cached here.
        return provideInstance(this.retrofitServiceFactoryProvider.get());
    }
}
