/*
 * Resends a request while the response is 503, up to three extra attempts, waiting five seconds
 * before each. It returns the last response, which may still be 503. Thread.sleep blocks the
 * calling thread even though handle is suspend.
 */
package com.fenmelor.pic.network.handler

import com.fenmelor.pic.util.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RetryHandlerImpl : ErrorHandler {

    override suspend fun handle(
        request: Request,
        chain: Interceptor.Chain,
        response: Response
    ): Response {
        var intentos = 0
        var newResponse = response
        while (newResponse.code == 503 && intentos < 3) {
            AppLogger.instance.logVerbose("ReTryHandlerImpl", "Failed $request Error 503. Intento: $intentos")
            intentos++
            try {
                Thread.sleep(5000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // The previous response is closed before it is replaced, so its connection is
            // released.
            newResponse.close()
            newResponse = chain.proceed(request.newBuilder().build())
        }
        return newResponse
    }

    companion object
}
