/*
 * Supplies Retrofit.Builder from the static NetworkModule.provideAltRetrofitBuilder. The factory
 * has no fields, so create() always hands back the one holder instance.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("ALL")
public final class RetrofitProviderAlt implements Factory<Retrofit.Builder> {

    public static RetrofitProviderAlt create() {
        return RetrofitProviderAltHolder.getInstance();
    }

    public static Retrofit.Builder provideRetrofit() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideAltRetrofitBuilder());
    }

    @Override // javax.inject.Provider
    public Retrofit.Builder get() {
        // Each call asks NetworkModule for a builder again, and a null result throws
        // NullPointerException.
        return provideRetrofit();
    }

    /**
     * Creates the shared instance once, when this nested class is first initialized.
     */
    public static final class RetrofitProviderAltHolder {
        public static final RetrofitProviderAlt instance = new RetrofitProviderAlt();

        public static RetrofitProviderAlt getInstance() {
            return instance;
        }
    }
}
