package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Works like the other Retrofit builder factory but calls NetworkModule.provideRetrofitBuilderAlt.
 * Its single shared instance lives in InstanceHolderAlt and is returned by every create().
 */
public final class RetrofitBuilderFactoryAlt implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilderAlt();
  }

  public static RetrofitBuilderFactoryAlt create() {
    return InstanceHolderAlt.instance();
  }

  public static Retrofit.Builder provideRetrofitBuilderAlt() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitBuilderAlt());
  }

  public static final class InstanceHolderAlt {
    public static final RetrofitBuilderFactoryAlt INSTANCE = new RetrofitBuilderFactoryAlt();

    public static RetrofitBuilderFactoryAlt instance() {
      return INSTANCE;
    }
  }
}
