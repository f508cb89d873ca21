/*
 * Creates Retrofit service implementations from the injected Retrofit and OkHttp builders.
 */
package com.fenmelor.pic.services

import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitServiceFactory @Inject constructor (private val retrofitBuilder: Retrofit.Builder,
                                                  private val okHttpClientBuilder: OkHttpClient.Builder)
{
    /**
     * Each call builds a new OkHttpClient and Retrofit, and setting the client also changes the
     * shared Retrofit.Builder.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        val client = okHttpClientBuilder.build()
        val retrofit: Retrofit = retrofitBuilder.client(client).build()

        return retrofit.create(serviceClass)
    }
}
