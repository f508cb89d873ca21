/*
 * Provides a Retrofit.Builder from the static NetworkModule.provideRetrofitBuilder. This goes
 * through a different module method from the Alt factory, which returns the same type.
 */
package com.fenmelor.pic.di;

public final class RetrofitBuilderProvider implements dagger.internal.Factory<retrofit2.Retrofit.Builder> {
  @Override
  public retrofit2.Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public static RetrofitBuilderProvider create() {
    return InstanceHolder.getInstance();
  }

  public static retrofit2.Retrofit.Builder provideRetrofitBuilder() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitBuilder());
  }

  /**
   * Lazy holder: INSTANCE is created when create() first touches this class, once per class
   * loader.
   */
  public static final class InstanceHolder {
    public static final RetrofitBuilderProvider INSTANCE = new RetrofitBuilderProvider();

    public static RetrofitBuilderProvider getInstance() {
      return INSTANCE;
    }
  }
}
