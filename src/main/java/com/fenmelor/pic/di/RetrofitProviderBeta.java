/*
 * Supplies Retrofit.Builder from the static NetworkModule.provideBetaRetrofitBuilder. The factory
 * is stateless, so create() returns one shared instance kept in the nested holder.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("ALL")
public final class RetrofitProviderBeta implements Factory<Retrofit.Builder> {

    public static RetrofitProviderBeta create() {
        return RetrofitProviderBetaHolder.getInstance();
    }

    public static Retrofit.Builder provideRetrofit() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideBetaRetrofitBuilder());
    }

    @Override // javax.inject.Provider
    public Retrofit.Builder get() {
        // Calls NetworkModule again on each get(). A null builder throws NullPointerException
        // instead of being returned.
        return provideRetrofit();
    }

    /**
     * The static field is set once, when this holder class is first initialized.
     */
    public static final class RetrofitProviderBetaHolder {
        public static final RetrofitProviderBeta instance = new RetrofitProviderBeta();

        public static RetrofitProviderBeta getInstance() {
            return instance;
        }
    }
}
