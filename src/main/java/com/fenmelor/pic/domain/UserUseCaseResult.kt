package com.fenmelor.pic.domain

/**
 * Sealed, so a `when` over it without `else` must name every subtype. Adding a subtype breaks such
 * call sites until they handle it.
 */
sealed class UserUseCaseResult {

    /**
     * Object subtypes carry no data, so match them with `is` or `==`.
     */
    object NoDataResult : UserUseCaseResult()

    /**
     * Error
     * @property exceptionErrorMessage String?
     */
    data class ErrorResult(val exceptionErrorMessage: String?) : UserUseCaseResult()

    /**
     * Codigo de error
     * @property errorCode Int
     */
    data class HttpErrorResult(val errorCode: Int) : UserUseCaseResult()

    /**
     * Cancelled, pending, timeout and blocked are separate types so that callers can branch on
     * each one.
     */
    object CancelledResult : UserUseCaseResult()

    object PendingResult : UserUseCaseResult()

    object TimeoutResult : UserUseCaseResult()

    /**
     * resultado de caso de uso organizaciones
     * @property success Boolean
     */
    data class OrganizationUseCaseResult(val success: Boolean) : UserUseCaseResult()

    object BlockedResult : UserUseCaseResult()

    /**
     * resultado operacion de token
     * @property success Boolean
     */
    data class TokenUseCaseResult(val success: Boolean) : UserUseCaseResult()

    /**
     * resultado useCase cuenta de usuario
     * @property success Boolean
     * @property email String
     * @property password String
     */
    data class UserAccountUseCaseResult(val success: Boolean, val email: String, val password: String) :
        UserUseCaseResult()

    /**
     * resultado de caso de uso de solicitud de codigo para usuario
     * @property success Boolean
     * @property maxResendCountReached Boolean
     */
    data class UserAuthenticationCodeRequestedUseCaseResult(
        val success: Boolean,
        val maxResendCountReached: Boolean
    ) :
        UserUseCaseResult()

    /**
     * resultado de caso de uso de validacion de autentificacion de usuario
     * @property success Boolean
     * @property maxRetriesReached Boolean
     */
    data class UserAuthenticationCodeValidatedUseCaseResult(
        val success: Boolean,
        val maxRetriesReached: Boolean
    ) :
        UserUseCaseResult()

}
