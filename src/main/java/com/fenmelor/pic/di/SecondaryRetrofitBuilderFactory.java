/*
 * Stateless Factory of Retrofit.Builder backed by NetworkModule.provideSecondaryRetrofitBuilder.
 * It has the same shape as RetrofitBuilderFactory but calls the secondary module method.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SecondaryRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideSecondaryRetrofitBuilder();
  }

  public static SecondaryRetrofitBuilderFactory create() {
    // Always the single INSTANCE from the lazily initialized holder; no new factory is made.
    return InstanceHolder.getInstance();
  }

  public static Retrofit.Builder provideSecondaryRetrofitBuilder() {
    // A null builder throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideSecondaryRetrofitBuilder());
  }

  public static final class InstanceHolder {
    public static final SecondaryRetrofitBuilderFactory INSTANCE = new SecondaryRetrofitBuilderFactory();

    public static SecondaryRetrofitBuilderFactory getInstance() {
      return INSTANCE;
    }
  }
}
