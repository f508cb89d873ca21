/*
 * Supplies a RetrofitServiceFactory through the static NetworkModule.provideSecondaryApiService.
 * It uses the same three inputs as ApiServiceFactory: a Retrofit builder, an OkHttp client builder
 * and an AuthRouterInterceptor. Each get() resolves them in that order and hands them to
 * provideInstance, which rejects a null result. No module instance is held because the module call
 * is static.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Same output type and providers as ApiServiceFactory. Only the module method differs, so keep the
 * two bindings distinguishable wherever they are wired.
 */
public final class SecondaryApiServiceFactory implements Factory<RetrofitServiceFactory> {
  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<AuthRouterInterceptor> authRouterInterceptorProvider;

  public SecondaryApiServiceFactory(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.authRouterInterceptorProvider = authRouterInterceptorProvider;
  }

  public static SecondaryApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    return new SecondaryApiServiceFactory(retrofitBuilderProvider,okHttpBuilderProvider,authRouterInterceptorProvider);
  }

  public static RetrofitServiceFactory provideInstance(Retrofit.Builder retrofit,
      OkHttpClient.Builder okHttpClientBuilder, AuthRouterInterceptor authRouterInterceptor) {
    // A null return from provideSecondaryApiService becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideSecondaryApiService(retrofit, okHttpClientBuilder, authRouterInterceptor));  }

  @Override
  public RetrofitServiceFactory get() {
    // Fetches the Retrofit builder, the OkHttp builder and the interceptor left to right on every
    // call.
    return provideInstance(retrofitBuilderProvider.get(),okHttpBuilderProvider.get(),authRouterInterceptorProvider.get());
  }
}
