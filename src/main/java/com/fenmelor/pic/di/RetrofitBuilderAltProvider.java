/*
 * Provides a Retrofit.Builder from the static NetworkModule.provideRetrofitBuilderAlt. create()
 * returns one shared factory, which keeps no state and is held in InstanceHolder.
 */
package com.fenmelor.pic.di;

public final class RetrofitBuilderAltProvider implements dagger.internal.Factory<retrofit2.Retrofit.Builder> {
  @Override
  public retrofit2.Retrofit.Builder get() {
    return provideRetrofitBuilderAlt();
  }

  public static RetrofitBuilderAltProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Each call asks the module again, so whether builders are reused or fresh is decided there. A
   * null result throws.
   */
  public static retrofit2.Retrofit.Builder provideRetrofitBuilderAlt() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitBuilderAlt());
  }

  public static final class InstanceHolder {
    public static final RetrofitBuilderAltProvider INSTANCE = new RetrofitBuilderAltProvider();

    public static RetrofitBuilderAltProvider getInstance() {
      return INSTANCE;
    }
  }
}
