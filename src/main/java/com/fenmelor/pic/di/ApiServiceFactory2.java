/*
 * Supplies a RetrofitServiceFactory to the Dagger graph. It pulls a Retrofit.Builder, an
 * OkHttpClient.Builder and an AuthRouterInterceptor from their Providers and passes them to the
 * static NetworkModule.provideRetrofitServiceFactory. The three Providers are fixed at
 * construction. Nothing is cached here, so every get() reaches the module method again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ApiServiceFactory2 implements Factory<RetrofitServiceFactory> {
    public final Provider<Retrofit.Builder> retrofitBuilder;

    public final Provider<OkHttpClient.Builder> okHttpBuilder;

    public final Provider<AuthRouterInterceptor> authRouterInterceptor;

    public ApiServiceFactory2(Provider<Retrofit.Builder> retrofitBuilder,
            Provider<OkHttpClient.Builder> okHttpBuilder,
            Provider<AuthRouterInterceptor> authRouterInterceptor) {
        this.retrofitBuilder = retrofitBuilder;
        this.okHttpBuilder = okHttpBuilder;
        this.authRouterInterceptor = authRouterInterceptor;
    }

    @Override
    public RetrofitServiceFactory get() {
        // Arguments are evaluated left to right, so the three Providers are asked in field order.
        // If one throws, the module method is never reached.
        return provideInstance(retrofitBuilder.get(), okHttpBuilder.get(), authRouterInterceptor.get());
    }

    public static ApiServiceFactory2 create(Provider<Retrofit.Builder> retrofitBuilder,
            Provider<OkHttpClient.Builder> okHttpBuilder,
            Provider<AuthRouterInterceptor> authRouterInterceptor) {
        return new ApiServiceFactory2(retrofitBuilder, okHttpBuilder, authRouterInterceptor);
    }

    public static RetrofitServiceFactory provideInstance(Retrofit.Builder retrofitBuilder,
            OkHttpClient.Builder okHttpBuilder, AuthRouterInterceptor authRouterInterceptor) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // and otherwise returns its value unchanged.
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitServiceFactory(retrofitBuilder, okHttpBuilder, authRouterInterceptor));
    }
}
