/*
 * Supplies AxumAccountsServiceLogin by handing a Retrofit builder, an HTTP logging interceptor and
 * the auth router interceptor to the static NetworkModule.provideAxumAccountsServiceLogin. No
 * module object is needed, and each get() fetches all three dependencies again before building.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.AxumAccountsServiceLogin;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AxumAccountsServiceLoginFactory implements Factory<AxumAccountsServiceLogin> {
    public final Provider<AuthRouterInterceptor> authRouterInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    public final Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Stores each provider in the field for its type, even though the fields are declared in the
     * reverse order. The constructor, create and provideInstance all share the builder, logging,
     * auth order.
     */
    public AxumAccountsServiceLoginFactory(Provider<retrofit2.Retrofit.Builder> provider, Provider<HttpLoggingInterceptor> provider2, Provider<AuthRouterInterceptor> provider3) {
        this.retrofitBuilderProvider = provider;
        this.httpLoggingInterceptorProvider = provider2;
        this.authRouterInterceptorProvider = provider3;
    }

    public static AxumAccountsServiceLoginFactory create(Provider<retrofit2.Retrofit.Builder> provider, Provider<HttpLoggingInterceptor> provider2, Provider<AuthRouterInterceptor> provider3) {
        return new AxumAccountsServiceLoginFactory(provider, provider2, provider3);
    }

    /**
     * Needs a retrofit2.Retrofit.Builder, a logging interceptor and the auth router interceptor, in that
     * order.
     */
    public static AxumAccountsServiceLogin provideInstance(retrofit2.Retrofit.Builder retrofitBuilder, HttpLoggingInterceptor httpLoggingInterceptor, AuthRouterInterceptor authRouterInterceptor) {
        // Dagger's Preconditions turns a null from the module method into a NullPointerException
        // instead of letting null reach the caller.
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideAxumAccountsServiceLogin(retrofitBuilder, httpLoggingInterceptor, authRouterInterceptor));
    }

    @Override // javax.inject.Provider
    public AxumAccountsServiceLogin get() {
        // Follows the same argument order, and swapping two providers here would not compile
        // because their element types differ.
        return provideInstance(this.retrofitBuilderProvider.get(), this.httpLoggingInterceptorProvider.get(), this.authRouterInterceptorProvider.get());
    }
}
