/*
 * Supplies the NotiserviceLostNotificationsService. get() resolves a Retrofit.Builder, an
 * OkHttpClient.Builder and an AuthRouterInterceptor, in that order, and hands all three to
 * NetworkModule.provideLostNotificationsService. The result is null-checked and a new call is made
 * on every get().
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.services.NotiserviceLostNotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds NotiserviceLostNotificationsService through the static NetworkModule method, so no
 * AppComponent is held.
 */
public final class NotificationsServiceFactory implements Factory<NotiserviceLostNotificationsService> {
  /**
   * The first two providers yield builders, not finished Retrofit or OkHttpClient objects. How
   * they are configured and built is up to NetworkModule.
   */
  public final Provider<Retrofit.Builder> retrofitProvider;

  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public final Provider<AuthRouterInterceptor> authRouterInterceptorProvider;

  public NotificationsServiceFactory(Provider<Retrofit.Builder> retrofitProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    this.retrofitProvider = retrofitProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.authRouterInterceptorProvider = authRouterInterceptorProvider;
  }

  public static NotificationsServiceFactory create(Provider<Retrofit.Builder> retrofitProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<AuthRouterInterceptor> authRouterInterceptorProvider) {
    return new NotificationsServiceFactory(retrofitProvider, okHttpBuilderProvider, authRouterInterceptorProvider);
  }

  public static NotiserviceLostNotificationsService provideLostNotificationsService(
      Retrofit.Builder retrofit, OkHttpClient.Builder builder, AuthRouterInterceptor interceptor) {
    // The three values are forwarded unchanged. A null result from NetworkModule throws
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideLostNotificationsService(retrofit, builder, interceptor));
  }

  @Override
  public NotiserviceLostNotificationsService get() {
    return provideLostNotificationsService(retrofitProvider.get(), okHttpBuilderProvider.get(), authRouterInterceptorProvider.get());
  }
}
