/*
 * Supplies a RetrofitServiceFactory to Dagger by combining a Retrofit builder, an OkHttp client
 * builder and an AuthRouterInterceptor in the static NetworkModule.provideApiService. The get()
 * method resolves the three providers and hands the results to provideInstance, which calls the
 * module and rejects a null result. Because the module method is static, this factory holds only
 * providers and no module instance.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.RetrofitServiceFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<RetrofitServiceFactory> {
  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<AuthRouterInterceptor> authRouterInterceptorProvider;

  public ApiServiceFactory(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.authRouterInterceptorProvider = authRouterInterceptorProvider;
  }

  public static ApiServiceFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    return new ApiServiceFactory(retrofitBuilderProvider,okHttpBuilderProvider,authRouterInterceptorProvider);
  }

  public static RetrofitServiceFactory provideInstance(Retrofit.Builder retrofit,
      OkHttpClient.Builder okHttpClientBuilder, AuthRouterInterceptor authRouterInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if provideApiService returns null, so
    // a null service never reaches the objects that depend on it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideApiService(retrofit, okHttpClientBuilder, authRouterInterceptor));  }

  @Override
  public RetrofitServiceFactory get() {
    // Java evaluates arguments left to right, so the Retrofit builder is fetched first, then the
    // OkHttp builder, then the interceptor. Every call to get() asks all three providers again.
    return provideInstance(retrofitBuilderProvider.get(),okHttpBuilderProvider.get(),authRouterInterceptorProvider.get());
  }
}
