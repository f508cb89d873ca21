/*
 * Builds a RetrofitServiceFactory from a Retrofit.Builder, an OkHttpClient.Builder and an
 * AuthRouterInterceptor through the static NetworkModule.provideRetrofitServiceFactory, so unlike
 * the AppModule factories it holds no module instance. Each get() resolves the three providers in
 * that order and passes them on, and whatever the module does with the builders happens on every
 * call.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Has no module field because the provider method it calls is static.
 */
public final class ServicesFactory implements Factory<RetrofitServiceFactory> {
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    public final Provider<AuthRouterInterceptor> interceptorProvider;

    public ServicesFactory(Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<AuthRouterInterceptor> interceptorProvider) {
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static ServicesFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<AuthRouterInterceptor> interceptorProvider) {
        return new ServicesFactory(retrofitBuilderProvider, okHttpBuilderProvider, interceptorProvider);
    }

    public static RetrofitServiceFactory provide(Retrofit.Builder retrofitBuilder, OkHttpClient.Builder okHttpBuilder, AuthRouterInterceptor interceptor) {
        // A null from NetworkModule throws NullPointerException; the builders and the interceptor
        // themselves are not checked here.
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitServiceFactory(retrofitBuilder, okHttpBuilder, interceptor));
    }

    @Override // javax.inject.Provider
    public RetrofitServiceFactory get() {
        return provide(this.retrofitBuilderProvider.get(), this.okHttpBuilderProvider.get(), this.interceptorProvider.get());
    }
}
