/*
 * Supplies a Retrofit.Builder from the static NetworkModule.provideRetrofitBuilder and needs no
 * module or provider. create() always returns the one INSTANCE held by the nested InstanceHolder,
 * which the JVM initializes on first access. get() still calls NetworkModule each time.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory3 implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public static RetrofitBuilderFactory3 create() {
    return InstanceHolder.instance();
  }

  public static Retrofit.Builder provideRetrofitBuilder() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitBuilder());
  }

  public static final class InstanceHolder {
    public static final RetrofitBuilderFactory3 INSTANCE = new RetrofitBuilderFactory3();

    public static RetrofitBuilderFactory3 instance() {
      return INSTANCE;
    }
  }
}
