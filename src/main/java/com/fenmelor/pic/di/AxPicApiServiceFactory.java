package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.w_2.b_2;

/**
 * Takes the same three inputs as ApiServiceFactory2 but builds through
 * NetworkModule.provideAxPicApiServiceFactory, so the two bindings come from different module
 * methods.
 */
public final class AxPicApiServiceFactory implements Factory<RetrofitServiceFactory> {
    public final Provider<b_2> retrofitBuilder;

    public final Provider<OkHttpClient.Builder> okHttpBuilder;

    public final Provider<AuthRouterInterceptor> networkConfig;

    public AxPicApiServiceFactory(Provider<b_2> retrofitBuilder,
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

    public static AxPicApiServiceFactory create(Provider<b_2> retrofitBuilder,
            Provider<OkHttpClient.Builder> okHttpBuilder,
            Provider<AuthRouterInterceptor> networkConfig) {
        return new AxPicApiServiceFactory(retrofitBuilder, okHttpBuilder, networkConfig);
    }

    public static RetrofitServiceFactory provideInstance(b_2 retrofitBuilder,
            OkHttpClient.Builder okHttpBuilder, AuthRouterInterceptor networkConfig) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxPicApiServiceFactory(retrofitBuilder, okHttpBuilder, networkConfig));
    }
}
