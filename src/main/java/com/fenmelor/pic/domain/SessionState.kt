/*
 * Sealed session states: loading, logged out, empty, an error message, or results carrying a user
 * name, two flags, or edit and delete permissions.
 */
package com.fenmelor.pic.domain

sealed class SessionState {

    class UserNameResult(val userName: String?) : SessionState()

    class FlagsResult(val valid: Boolean, val active: Boolean) : SessionState()

    object LoggedOutState : SessionState()

    class ErrorMessageState(val message: String?) : SessionState()

    object LoadingState : SessionState()

    class UserPermissionsState(
        val currentUser: String,
        val isCanEdit: Boolean,
        val isCanDelete: Boolean
    ) : SessionState()

    object EmptyState : SessionState()
}
