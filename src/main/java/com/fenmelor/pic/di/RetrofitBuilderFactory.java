/*
 * Stateless Factory for NetworkModule's Retrofit.Builder. create() always returns one shared
 * instance, and every get() calls NetworkModule again.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public static RetrofitBuilderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Retrofit.Builder provideRetrofitBuilder() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitBuilder());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which the JVM does once and under its
     * class-initialization lock.
     */
    public static final RetrofitBuilderFactory INSTANCE = new RetrofitBuilderFactory();

    public static RetrofitBuilderFactory getInstance() {
      return INSTANCE;
    }
  }
}
