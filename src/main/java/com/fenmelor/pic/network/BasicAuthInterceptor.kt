/*
 * Proceeds with an unchanged copy of the request; no credentials are attached on this path.
 */
package com.fenmelor.pic.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().build())
    }
}
