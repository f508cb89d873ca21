/*
 * Supplies AxPicServiceLogin from the static NetworkModule.provideAxPicServiceLogin, which takes a
 * Retrofit builder, an HTTP logging interceptor and the auth router interceptor. get() pulls each
 * dependency from its provider and passes them through provideInstance, which rejects a null
 * result.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.AxPicServiceLogin;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AxPicServiceLoginFactory implements Factory<AxPicServiceLogin> {
    public final Provider<AuthRouterInterceptor> authRouterInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    public final Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Parameters come builder, logging, auth, while the fields are declared in the reverse order,
     * so match the arguments by type and not by field position.
     */
    public AxPicServiceLoginFactory(Provider<retrofit2.Retrofit.Builder> provider, Provider<HttpLoggingInterceptor> provider2, Provider<AuthRouterInterceptor> provider3) {
        this.retrofitBuilderProvider = provider;
        this.httpLoggingInterceptorProvider = provider2;
        this.authRouterInterceptorProvider = provider3;
    }

    public static AxPicServiceLoginFactory create(Provider<retrofit2.Retrofit.Builder> provider, Provider<HttpLoggingInterceptor> provider2, Provider<AuthRouterInterceptor> provider3) {
        return new AxPicServiceLoginFactory(provider, provider2, provider3);
    }

    public static AxPicServiceLogin provideInstance(retrofit2.Retrofit.Builder retrofitBuilder, HttpLoggingInterceptor httpLoggingInterceptor, AuthRouterInterceptor authRouterInterceptor) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxPicServiceLogin(retrofitBuilder, httpLoggingInterceptor, authRouterInterceptor));
    }

    @Override // javax.inject.Provider
    public AxPicServiceLogin get() {
        // Providers are called in builder, logging, auth order on every get(). This class keeps no
        // instance, so repeated calls build again unless the providers themselves cache.
        return provideInstance(this.retrofitBuilderProvider.get(), this.httpLoggingInterceptorProvider.get(), this.authRouterInterceptorProvider.get());
    }
}
