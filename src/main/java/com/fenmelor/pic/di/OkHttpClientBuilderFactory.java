/*
 * Supplies an OkHttpClient.Builder from the static NetworkModule.provideOkHttpClientBuilder, given
 * an HttpLoggingInterceptor that is resolved from the stored provider on each get(). No module
 * instance is needed, so the factory holds only that provider.
 */
package com.fenmelor.pic.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientBuilderFactory implements dagger.internal.Factory<OkHttpClient.Builder> {
  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public OkHttpClientBuilderFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  public static OkHttpClientBuilderFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new OkHttpClientBuilderFactory(httpLoggingInterceptorProvider);
  }

  public static OkHttpClient.Builder newInstance(HttpLoggingInterceptor httpLoggingInterceptor) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClientBuilder(httpLoggingInterceptor));
  }

  @Override
  public OkHttpClient.Builder get() {
    return newInstance(httpLoggingInterceptorProvider.get());
  }

  /**
   * Gives the same result as newInstance, as a static entry point under a separate name.
   */
  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(HttpLoggingInterceptor logger) {
    return newInstance(logger);
  }
}
