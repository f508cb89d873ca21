/*
 * Sealed outcomes of a role use case: roles loaded, the role left as it is in several distinct
 * ways, or a login error carrying a string code.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.EmployeeRole
import app.motive.adapter.MotiveNotUpdate

sealed class RoleUseCaseResult {

    data class EmployeeRolesResult(val employeeRoles: List<EmployeeRole>) :
        RoleUseCaseResult()

    object RoleUnchangedResult : RoleUseCaseResult()

    object RoleSkippedResult : RoleUseCaseResult()

    data class InformationPendingToSendResult(val reasonToNoChangeRole: MotiveNotUpdate) :
        RoleUseCaseResult()

    data class LoginWithRoleErrorResult(val errorCode: String) :
        RoleUseCaseResult()

    object RoleCancelledResult : RoleUseCaseResult()

}
