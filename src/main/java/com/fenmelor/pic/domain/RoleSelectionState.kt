/*
 * Role-selection states: Idle, Started, a chosen role, or submitted credentials; every state
 * except Idle holds a CoroutineScope.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.EmployeeRole
import kotlinx.coroutines.CoroutineScope

sealed class RoleSelectionState {

    object Idle : RoleSelectionState()

    class RoleSelected(
        val coroutineScope: CoroutineScope,
        val selectedRole: EmployeeRole
    ) : RoleSelectionState()

    /**
     * Keeps the selected role alongside email and pass.
     */
    class CredentialsSubmitted(
        val coroutineScope: CoroutineScope,
        val selectedRole: EmployeeRole,
        val email: String,
        val pass: String
    ) : RoleSelectionState()

    class Started(
        val coroutineScope: CoroutineScope
    ) : RoleSelectionState()

}
