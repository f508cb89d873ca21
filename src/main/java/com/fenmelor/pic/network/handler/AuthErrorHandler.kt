package com.fenmelor.pic.network.handler

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Handles a 401 on a bearer request: gives the response to return (the retried one or the original). */
interface AuthErrorHandler {
    suspend fun handle(request: Request, token: String, chain: Interceptor.Chain, response: Response): Response
}
