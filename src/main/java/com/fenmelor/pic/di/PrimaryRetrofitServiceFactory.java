/*
 * Supplies a RetrofitServiceFactory by calling the static NetworkModule.provideRetrofitService
 * with a Retrofit builder, an OkHttp client builder and an AuthRouterInterceptor. It holds no
 * AppModule, because the provider method is static. get() resolves the three providers, and the
 * proxy rejects a null result with NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PrimaryRetrofitServiceFactory implements Factory<com.fenmelor.pic.services.RetrofitServiceFactory> {
  /**
   * Provides the Retrofit.Builder handed to NetworkModule. Whether the builder is shared with
   * RetrofitServiceAltFactory depends on the provider passed in.
   */
  public final Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<AuthRouterInterceptor> authRouterInterceptorProvider;

  public PrimaryRetrofitServiceFactory(Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.authRouterInterceptorProvider = authRouterInterceptorProvider;
  }

  @Override
  public com.fenmelor.pic.services.RetrofitServiceFactory get() {
    return proxyProvideRetrofitService(retrofitBuilderProvider.get(), okHttpBuilderProvider.get(), authRouterInterceptorProvider.get());
  }

  public static PrimaryRetrofitServiceFactory create(
      Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    return new PrimaryRetrofitServiceFactory(retrofitBuilderProvider, okHttpBuilderProvider, authRouterInterceptorProvider);
  }

  /**
   * Differs from RetrofitServiceAltFactory only in calling provideRetrofitService rather than
   * provideRetrofitServiceAlt. The inputs are the same three types.
   */
  public static com.fenmelor.pic.services.RetrofitServiceFactory proxyProvideRetrofitService(
      retrofit2.Retrofit.Builder retrofitBuilder, OkHttpClient.Builder okHttpClientBuilder,
      AuthRouterInterceptor authRouterInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitService(retrofitBuilder, okHttpClientBuilder, authRouterInterceptor));
  }
}
