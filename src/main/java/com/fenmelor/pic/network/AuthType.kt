/*
 * Classifies a request as basic or bearer: an exact BASIC or BEARER value in the Authentication
 * header decides first; otherwise stored credentials select bearer, and their absence selects
 * basic.
 */
package com.fenmelor.pic.network

import com.fenmelor.pic.data.repositories.CredencialesRepository
import okhttp3.Request

sealed class AuthType {
    object BasicAuthType : AuthType()
    object BearerAuthType : AuthType()

    companion object {
        fun resolve(request: Request, authRepository: CredencialesRepository): AuthType {
            val header = request.header("Authentication")
            return when {
                header == "BASIC" -> BasicAuthType
                header == "BEARER" -> BearerAuthType
                authRepository.hasCredentials() -> BearerAuthType
                else -> BasicAuthType
            }
        }
    }
}
