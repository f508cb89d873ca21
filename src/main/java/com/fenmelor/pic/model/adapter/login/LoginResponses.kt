/*
 * Models for the sign-in calls. Each item class mirrors one answer body, with defaults so that
 * fields the body lacks read as false, empty or null. Each wrapper pairs an item, or null, with an
 * error code. The companion of LoginUserItemResponse names the token claims for the user's e-mail
 * and roles.
 */
package com.fenmelor.pic.model.adapter.login

import com.fenmelor.pic.model.EmployeeRole

class LoginOrganizationItemResponse(val success: Boolean = false)

/** Tokens of a sign-in; validationToken is set when a 6-digit code must still be validated. */
class LoginUserItemResponse(
    val token: String = "",
    val refreshToken: String = "",
    val expiration: String = "",
    val user: String = "",
    val email: String = "",
    val validationToken: String? = null
) {
    companion object {
        const val CLAIM_EMAIL = "email"
        /** The signed-in user's name. */
        const val CLAIM_NAME = "name"

        @JvmStatic
        fun getClaimName() = CLAIM_EMAIL

        /**
         * The role claim type, written as the full URI that .NET identity tokens use.
         */
        @JvmStatic
        fun getRoleClaimName() = "http://schemas.microsoft.com/ws/2008/06/identity/claims/role"
    }
}

class LoginGenerateNewPinItemResponse(val success: Boolean = false, val maxResendCountReached: Boolean = false)

class LoginValidatePinItemResponse(
    val isPinValid: Boolean = false,
    val maxRetriesReached: Boolean = false,
    val token: String = "",
    val refreshToken: String = "",
    val expiration: String = ""
)

class LogoutResponse(val success: Boolean = false)

/** The body of a call, or null and the HTTP code it failed with. */
class LoginOrganizationResponse(
    val loginOrganizationItemResponse: LoginOrganizationItemResponse?,
    val loginErrorCodeResponse: Int? = null
)

class LoginUserResponse(val loginUserItemResponse: LoginUserItemResponse?, val loginErrorCodeResponse: Int? = null)

class LoginGenerateNewPinResponse(
    val loginGenerateNewPinItemResponse: LoginGenerateNewPinItemResponse?,
    val loginErrorCodeResponse: Int? = null
)

class LoginValidatePinResponse(
    val loginValidatePinItemResponse: LoginValidatePinItemResponse?,
    val loginErrorCodeResponse: Int? = null
)

/**
 * Roles reuse the login wrappers' error field, so a failure is read the same way as in the other
 * login calls.
 */
class EmployeeRolesResponse(val employeeRoles: List<EmployeeRole>?, val loginErrorCodeResponse: Int? = null)
