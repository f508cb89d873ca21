/*
 * Supplies a RetrofitServiceFactory from the static NetworkModule.provideRetrofitServiceAlt, using
 * a Retrofit builder, an OkHttp client builder and an AuthRouterInterceptor from its providers. It
 * holds no module instance, since the provider method is static. get() resolves the three inputs,
 * and the proxy throws NullPointerException on a null result.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitServiceAltFactory implements Factory<com.fenmelor.pic.services.RetrofitServiceFactory> {
  public final Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<AuthRouterInterceptor> authRouterInterceptorProvider;

  public RetrofitServiceAltFactory(Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.authRouterInterceptorProvider = authRouterInterceptorProvider;
  }

  @Override
  public com.fenmelor.pic.services.RetrofitServiceFactory get() {
    // Each call resolves the providers again and asks NetworkModule for another service factory.
    // Nothing is cached here.
    return proxyProvideRetrofitServiceAlt(retrofitBuilderProvider.get(), okHttpBuilderProvider.get(), authRouterInterceptorProvider.get());
  }

  public static RetrofitServiceAltFactory create(
      Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    return new RetrofitServiceAltFactory(retrofitBuilderProvider, okHttpBuilderProvider, authRouterInterceptorProvider);
  }

  /**
   * Static, like the NetworkModule method it calls, so it can be used without any factory or
   * module instance.
   */
  public static com.fenmelor.pic.services.RetrofitServiceFactory proxyProvideRetrofitServiceAlt(
      retrofit2.Retrofit.Builder retrofitBuilder, OkHttpClient.Builder okHttpClientBuilder,
      AuthRouterInterceptor authRouterInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitServiceAlt(retrofitBuilder, okHttpClientBuilder, authRouterInterceptor));
  }
}
