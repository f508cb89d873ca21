/*
 * Supplies a Retrofit.Builder from the static NetworkModule.provideRetrofitBuilder, so no module
 * instance or other dependency is needed; create() returns one shared factory.
 */
package com.fenmelor.pic.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkRetrofitBuilder_Factory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public static NetworkRetrofitBuilder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static Retrofit.Builder provideRetrofitBuilder() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitBuilder());
  }

  /**
   * Holds the single factory; the JVM creates INSTANCE when this holder class is first
   * initialised.
   */
  public static final class InstanceHolder {
    public static final NetworkRetrofitBuilder_Factory INSTANCE = new NetworkRetrofitBuilder_Factory();

    public static NetworkRetrofitBuilder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
