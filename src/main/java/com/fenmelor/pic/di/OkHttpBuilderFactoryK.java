/*
 * Dagger factory that yields an OkHttpClient.Builder by passing an HttpLoggingInterceptor, read
 * from its provider on each get(), to the static NetworkModule.provideOkHttpBuilderK.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpBuilderFactoryK implements Factory<OkHttpClient.Builder> {
  /**
   * Resolved only inside get(); constructing the factory does not create the interceptor.
   */
  public final Provider<HttpLoggingInterceptor> interceptorProvider;

  public OkHttpBuilderFactoryK(Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return proxyProvideOkHttpBuilderK(interceptorProvider.get());
  }

  public static OkHttpBuilderFactoryK create(
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new OkHttpBuilderFactoryK(interceptorProvider);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpBuilderK(
      HttpLoggingInterceptor interceptor) {
    // No module instance is involved; a null builder is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpBuilderK(interceptor));
  }
}
