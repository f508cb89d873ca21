/*
 * Chooses per request between the basic and bearer interceptors by applying the injected resolver
 * to the request and the credentials repository, then hands the chosen interceptor the whole chain
 * to proceed with.
 */
package com.fenmelor.pic.network

import com.fenmelor.pic.data.repositories.CredencialesRepository
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthRouterInterceptor(
    private val authRepository: CredencialesRepository,
    private val authTypeResolver: (Request, CredencialesRepository) -> AuthType,
    private val basicAuthInterceptor: BasicAuthInterceptor,
    private val bearerAuthInterceptor: BearerAuthInterceptor
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The resolver sees the request as earlier interceptors left it, before any auth header is
        // added here.
        return when (authTypeResolver(chain.request(), authRepository)) {
            AuthType.BasicAuthType -> basicAuthInterceptor.intercept(chain)
            AuthType.BearerAuthType -> bearerAuthInterceptor.intercept(chain)
            else -> chain.proceed(chain.request())
        }
    }
}
