/*
 * Dagger factory that, on each get(), passes an HttpLoggingInterceptor from its provider to the
 * static NetworkModule.provideOkHttpBuilderO, the only point where it differs from the K and N
 * variants.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpBuilderFactoryO implements Factory<OkHttpClient.Builder> {
  /**
   * The interceptor provider is read only when get() is called.
   */
  public final Provider<HttpLoggingInterceptor> interceptorProvider;

  public OkHttpBuilderFactoryO(Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return proxyProvideOkHttpBuilderO(interceptorProvider.get());
  }

  public static OkHttpBuilderFactoryO create(
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new OkHttpBuilderFactoryO(interceptorProvider);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpBuilderO(
      HttpLoggingInterceptor interceptor) {
    // A null OkHttpClient.Builder from the module method is turned into a NullPointerException
    // rather than being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpBuilderO(interceptor));
  }
}
