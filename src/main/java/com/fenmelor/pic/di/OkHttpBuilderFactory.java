/*
 * Supplies an OkHttpClient.Builder by passing an HttpLoggingInterceptor from its provider to the
 * static NetworkModule.provideOkHttpBuilder, and holds no module instance.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final Provider<HttpLoggingInterceptor> interceptorProvider;

  public OkHttpBuilderFactory(
          Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * The interceptor is fetched anew on each get().
   */
  @Override
  public OkHttpClient.Builder get() {
    return proxyProvideOkHttpBuilder(interceptorProvider.get());
  }

  public static OkHttpBuilderFactory create(
          Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new OkHttpBuilderFactory(interceptorProvider);
  }

  /**
   * Shares its input type with LoggingOkHttpBuilderFactory but calls provideOkHttpBuilder; a null
   * builder throws NullPointerException.
   */
  public static OkHttpClient.Builder proxyProvideOkHttpBuilder(
          HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpBuilder(interceptor));
  }
}
