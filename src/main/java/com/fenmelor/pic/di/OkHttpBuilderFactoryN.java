/*
 * Dagger factory with the same shape as the K and O variants; it feeds the provided
 * HttpLoggingInterceptor to the static NetworkModule.provideOkHttpBuilderN on each get().
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpBuilderFactoryN implements Factory<OkHttpClient.Builder> {
  /**
   * Held unresolved until get() runs, so no interceptor exists just because this factory does.
   */
  public final Provider<HttpLoggingInterceptor> interceptorProvider;

  public OkHttpBuilderFactoryN(Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return proxyProvideOkHttpBuilderN(interceptorProvider.get());
  }

  public static OkHttpBuilderFactoryN create(
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new OkHttpBuilderFactoryN(interceptorProvider);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpBuilderN(
      HttpLoggingInterceptor interceptor) {
    // The static module call needs no AppModule; a null builder causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpBuilderN(interceptor));
  }
}
