/*
 * Provides a second RetrofitServiceFactory binding. It takes the same three inputs as
 * ApiServiceFactory2, a Retrofit.Builder, an OkHttpClient.Builder and an AuthRouterInterceptor,
 * but passes them to NetworkModule.provideAxPicApiServiceFactory instead. The Providers are kept
 * from construction and queried anew on every get(), and no result is stored here.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AxPicApiServiceFactory implements Factory<RetrofitServiceFactory> {
    public final Provider<Retrofit.Builder> retrofitBuilder;

    public final Provider<OkHttpClient.Builder> okHttpBuilder;

    public final Provider<AuthRouterInterceptor> authRouterInterceptor;

    public AxPicApiServiceFactory(Provider<Retrofit.Builder> retrofitBuilder,
            Provider<OkHttpClient.Builder> okHttpBuilder,
            Provider<AuthRouterInterceptor> authRouterInterceptor) {
        this.retrofitBuilder = retrofitBuilder;
        this.okHttpBuilder = okHttpBuilder;
        this.authRouterInterceptor = authRouterInterceptor;
    }

    @Override
    public RetrofitServiceFactory get() {
        // Provider order matches the module method's parameters. An exception in any Provider
        // stops the build before the module runs.
        return provideInstance(retrofitBuilder.get(), okHttpBuilder.get(), authRouterInterceptor.get());
    }

    public static AxPicApiServiceFactory create(Provider<Retrofit.Builder> retrofitBuilder,
            Provider<OkHttpClient.Builder> okHttpBuilder,
            Provider<AuthRouterInterceptor> authRouterInterceptor) {
        return new AxPicApiServiceFactory(retrofitBuilder, okHttpBuilder, authRouterInterceptor);
    }

    public static RetrofitServiceFactory provideInstance(Retrofit.Builder retrofitBuilder,
            OkHttpClient.Builder okHttpBuilder, AuthRouterInterceptor authRouterInterceptor) {
        // The null check turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxPicApiServiceFactory(retrofitBuilder, okHttpBuilder, authRouterInterceptor));
    }
}
