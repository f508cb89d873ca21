/*
 * Produces an OkHttpClient.Builder by passing the HttpLoggingInterceptor from its provider to the
 * static NetworkModule.provideOkHttpClientBuilder; no module instance is held. Each get() calls
 * that method again, so whether callers share a builder depends on NetworkModule and on scoping
 * outside this factory.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * DI: ES: Factory para OkHttpClient.Builder.
 * EN: DI: Factory for OkHttpClient.Builder.
 */
public final class OkHttpClientBuilderFactory2 implements Factory<OkHttpClient.Builder> {
  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public OkHttpClientBuilderFactory2(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpClientBuilder(loggingInterceptorProvider.get());
  }

  public static OkHttpClientBuilderFactory2 create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpClientBuilderFactory2(loggingInterceptorProvider);
  }

  /**
   * A null builder from NetworkModule throws NullPointerException here.
   */
  public static OkHttpClient.Builder provideOkHttpClientBuilder(
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClientBuilder(loggingInterceptor));
  }
}
