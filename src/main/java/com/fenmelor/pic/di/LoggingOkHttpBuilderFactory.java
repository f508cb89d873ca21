/*
 * Supplies an OkHttpClient.Builder by taking an HttpLoggingInterceptor from its provider and
 * handing it to the static NetworkModule.provideLoggingOkHttpBuilder, so no module instance is
 * kept.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final Provider<HttpLoggingInterceptor> interceptorProvider;

  public LoggingOkHttpBuilderFactory(
          Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return proxyProvideLoggingOkHttpBuilder(interceptorProvider.get());
  }

  public static LoggingOkHttpBuilderFactory create(Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new LoggingOkHttpBuilderFactory(interceptorProvider);
  }

  /**
   * OkHttpBuilderFactory takes the same interceptor but calls provideOkHttpBuilder instead; each
   * get() here asks the module for a builder again.
   */
  public static OkHttpClient.Builder proxyProvideLoggingOkHttpBuilder(HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideLoggingOkHttpBuilder(interceptor));
  }
}
