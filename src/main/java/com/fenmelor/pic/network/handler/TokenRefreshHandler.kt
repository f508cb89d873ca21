/*
 * Declares the reaction to a failed token refresh.
 */
package com.fenmelor.pic.network.handler

import okhttp3.Request
import okhttp3.Response

interface TokenRefreshHandler {
    suspend fun onRefreshFailed(request: Request, token: String, response: Response)
}
