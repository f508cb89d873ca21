package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies an OkHttpClient.Builder from the static NetworkModule method given the logging
 * interceptor. No component instance is involved.
 */
public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public OkHttpClientBuilderFactory(Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The interceptor is requested and the module method runs on every call. This factory never
    // holds a builder between calls.
    return proxyProvideOkHttpClientBuilder(loggingInterceptorProvider.get());
  }

  public static OkHttpClientBuilderFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpClientBuilderFactory(loggingInterceptorProvider);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(
      HttpLoggingInterceptor logger) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClientBuilder(logger));
  }
}
