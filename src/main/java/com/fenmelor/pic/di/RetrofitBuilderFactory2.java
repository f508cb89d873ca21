/*
 * Supplies a Retrofit.Builder from the static NetworkModule.provideRetrofitBuilder and rejects
 * null with NullPointerException. The factory has no state, so create() hands out one shared
 * instance.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * DI: ES: Factory para Retrofit.Builder.
 * EN: DI: Factory for Retrofit.Builder.
 */
public final class RetrofitBuilderFactory2 implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public static RetrofitBuilderFactory2 create() {
    return InstanceHolder.getInstance();
  }

  public static Retrofit.Builder provideRetrofitBuilder() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitBuilder());
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created lazily and only once.
   */
  public static final class InstanceHolder {
    public static final RetrofitBuilderFactory2 INSTANCE = new RetrofitBuilderFactory2();

    public static RetrofitBuilderFactory2 getInstance() {
      return INSTANCE;
    }
  }
}
