/*
 * Adds the stored access token as a Bearer Authorization header to bearer-classified requests and
 * passes error responses to handlers: a 401 goes to the not-authorized handler, any other 4xx on
 * the token refresh call goes to the refresh-failure handler, and a 503 goes to the retry handler.
 * Non-refresh 401s and all 503s run their suspending handlers under runBlocking while holding one
 * lock shared by all instances, so those recoveries run one at a time.
 */
package com.fenmelor.pic.network

import com.fenmelor.pic.data.repositories.CredencialesRepository
import com.fenmelor.pic.network.handler.AuthErrorHandler
import com.fenmelor.pic.network.handler.ErrorHandler
import com.fenmelor.pic.network.handler.TokenRefreshHandler
import com.fenmelor.pic.util.AppLogger
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class BearerAuthInterceptor(
    private val authRepository: CredencialesRepository,
    private val notAuthorizedHandler: AuthErrorHandler,
    private val refreshTokenErrorHandler: TokenRefreshHandler,
    private val reTryHandler: ErrorHandler
) : Interceptor {

    companion object {
        /**
         * Held in the companion so the serialization covers every instance, not only one
         * interceptor object.
         */
        private val LOCK = Any()
    }

    fun isBearer(request: Request) = AuthType.resolve(request, authRepository) == AuthType.BearerAuthType

    fun addAuthHeader(builder: Request.Builder, authorization: String?) {
        // A null token leaves the header off rather than sending Bearer null.
        if (authorization != null) {
            builder.header("Authorization", String.format("Bearer %s", authorization))
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!isBearer(request)) {
            return chain.proceed(request)
        }
        val builder = request.newBuilder()
        // Read once so each handler receives the token this request was actually sent with.
        val accessToken = authRepository.accessToken

        addAuthHeader(builder, accessToken)
        request = builder.build()
        var response: Response
        try {
            response = chain.proceed(request)
            val responseCode = response.code
            // Matched by substring, so any URL containing this path counts as the refresh call.
            val refreshCall = request.url.toString().contains("Login/refreshToken")
            if (responseCode == 401) {
                AppLogger.logVerbose("BearerAuthInterceptor", "Failed ${request.method} ${request.url} with token -> ***. Error 401")
                // The refresh call is made under the lock by the 401 handler of another call, so its own
                // failure is handled without taking the lock again from this thread.
                val handle = { runBlocking { notAuthorizedHandler.handle(request, accessToken, chain, response) } }
                response = if (refreshCall) handle() else synchronized(LOCK) { handle() }
            } else if (responseCode in 400..499) {
                AppLogger.logVerbose("BearerAuthInterceptor", "Failed ${request.method} ${request.url} with token -> ***. Error $responseCode")
                if (refreshCall) {
                    runBlocking { refreshTokenErrorHandler.onRefreshFailed(request, accessToken, response) }
                }
            } else if (responseCode == 503) {
                AppLogger.logVerbose("BearerAuthInterceptor", "Failed ${request.method} ${request.url} with token -> ***. Error 503")
                synchronized(LOCK) { runBlocking { response = reTryHandler.handle(request, chain, response) } }
            }
        } catch (exception: Exception) {
            // Keeps the thrown type an IOException, as OkHttp interceptors expect, wrapping
            // anything else.
            throw if (exception is IOException) exception else IOException(exception)
        }
        return response
    }
}
