/*
 * Supplies Retrofit.Builder from the static NetworkModule.provideRetrofitBuilder. No module
 * instance or fields are needed, so one shared factory instance serves every create() call.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("ALL")
public final class RetrofitProvider implements Factory<Retrofit.Builder> {

    public static RetrofitProvider create() {
        return RetrofitProviderHolder.getInstance();
    }

    public static Retrofit.Builder provideRetrofit() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitBuilder());
    }

    @Override // javax.inject.Provider
    public Retrofit.Builder get() {
        // Each call asks NetworkModule again. A null builder throws NullPointerException.
        return provideRetrofit();
    }

    /**
     * Holder whose static field is created once, when the holder class is first initialized.
     */
    public static final class RetrofitProviderHolder {
        public static final RetrofitProvider instance = new RetrofitProvider();

        public static RetrofitProvider getInstance() {
            return instance;
        }
    }
}
