package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Takes the same three inputs as ApiServiceFactory2 but builds through
 * NetworkModule.provideAxPicApiServiceFactory, so the two bindings come from different module
 * methods.
 */
public final class AxPicApiServiceFactory implements Factory<RetrofitServiceFactory> {
    public final Provider<Retrofit.Builder> retrofitBuilder;

    public final Provider<OkHttpClient.Builder> okHttpBuilder;

    public final Provider<AuthRouterInterceptor> networkConfig;

    public AxPicApiServiceFactory(Provider<Retrofit.Builder> retrofitBuilder,
            Provider<OkHttpClient.Builder> okHttpBuilder,
            Provider<AuthRouterInterceptor> networkConfig) {
        this.retrofitBuilder = retrofitBuilder;
        this.okHttpBuilder = okHttpBuilder;
        this.networkConfig = networkConfig;
    }

    /**
     * Each call pulls a builder from okHttpBuilder. Any state that builder carries between calls
     * depends on its provider, not on this factory.
     */
    @Override
    public RetrofitServiceFactory get() {
        return provideInstance(retrofitBuilder.get(), okHttpBuilder.get(), networkConfig.get());
    }

    public static AxPicApiServiceFactory create(Provider<Retrofit.Builder> retrofitBuilder,
            Provider<OkHttpClient.Builder> okHttpBuilder,
            Provider<AuthRouterInterceptor> networkConfig) {
        return new AxPicApiServiceFactory(retrofitBuilder, okHttpBuilder, networkConfig);
    }

    public static RetrofitServiceFactory provideInstance(Retrofit.Builder retrofitBuilder,
            OkHttpClient.Builder okHttpBuilder, AuthRouterInterceptor networkConfig) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxPicApiServiceFactory(retrofitBuilder, okHttpBuilder, networkConfig));
    }
}
