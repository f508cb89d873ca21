package com.fenmelor.pic.network.handler

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Handles a failed response (a 503 on a bearer request): gives the response to return. */
interface ErrorHandler {
    suspend fun handle(request: Request, chain: Interceptor.Chain, response: Response): Response
}
