/*
 * Wraps NetworkModule.provideRetrofitServiceFactory as a Dagger Factory that fetches its three
 * inputs from providers on each get() and passes them through provideInstance.
 * AxPicServiceFactory2 takes the resulting RetrofitServiceFactory as its input.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies RetrofitServiceFactory from the static NetworkModule.provideRetrofitServiceFactory, so
 * no module instance is needed. It takes an OkHttpClient.Builder, not a built client, together
 * with retrofit2.Retrofit.Builder and the auth router interceptor.
 */
public final class RetrofitServiceFactoryFactory implements Factory<RetrofitServiceFactory> {
    public final Provider<AuthRouterInterceptor> authRouterInterceptorProvider;
    /**
     * Provides an OkHttpClient.Builder, and whether each call gets a fresh builder depends on that
     * provider.
     */
    public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
    public final Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Parameter order is Retrofit builder, OkHttp builder, auth interceptor. The fields are
     * declared in the reverse order, so match them by name.
     */
    public RetrofitServiceFactoryFactory(Provider<retrofit2.Retrofit.Builder> provider, Provider<OkHttpClient.Builder> provider2, Provider<AuthRouterInterceptor> provider3) {
        this.retrofitBuilderProvider = provider;
        this.okHttpClientBuilderProvider = provider2;
        this.authRouterInterceptorProvider = provider3;
    }

    public static RetrofitServiceFactoryFactory create(Provider<retrofit2.Retrofit.Builder> provider, Provider<OkHttpClient.Builder> provider2, Provider<AuthRouterInterceptor> provider3) {
        return new RetrofitServiceFactoryFactory(provider, provider2, provider3);
    }

    public static RetrofitServiceFactory provideInstance(retrofit2.Retrofit.Builder retrofitBuilder, OkHttpClient.Builder builder, AuthRouterInterceptor authRouterInterceptor) {
        // The parameter named builder is the OkHttp builder, not the Retrofit one, and a null
        // result from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitServiceFactory(retrofitBuilder, builder, authRouterInterceptor));
    }

    @Override // javax.inject.Provider
    public RetrofitServiceFactory get() {
        // Resolves the three providers left to right on every call, and nothing is cached here.
        return provideInstance(this.retrofitBuilderProvider.get(), this.okHttpClientBuilderProvider.get(), this.authRouterInterceptorProvider.get());
    }
}
