/*
 * Wraps the account login service and the stored employee roles behind the role-login interface.
 * The two network methods turn the service response into a LoginUserResponse. On success with a
 * body it holds that body. Otherwise it holds a null body and the HTTP status code. Stored roles
 * are saved, read and wiped through the DAO, and a null read becomes an empty list.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.EmployeeRole
import com.fenmelor.pic.model.adapter.login.LoginUserResponse
import com.fenmelor.pic.services.AxumAccountsServiceLogin
import com.fenmelor.pic.util.AppLogger
import app.dao.EmployeeRoleRepository2
import javax.inject.Inject
import javax.inject.Singleton
import app.repository2.RoleLoginRepository

@Singleton
class EmployeeRoleRepository @Inject constructor(
    private val axumAccountsServiceLogin: AxumAccountsServiceLogin,
    private val employeeRoleDAO: EmployeeRoleRepository2
): RoleLoginRepository {

    override suspend fun changeRole(
        jwt: String?,
        refreshToken: String?,
        role: String?,
        userCode: String?,
        distributorCode: String?
    ): LoginUserResponse {
        // Null arguments are sent as empty strings, unlike loginWithSelectedRole, which passes
        // them on as they are.
        val response = axumAccountsServiceLogin.getCredentialsForNewRole(
            jwt ?: "",
            refreshToken ?: "",
            role ?: "",
            userCode ?: "",
            distributorCode ?: ""
        )
        // A successful status with no body still counts as failure; for example, a 204 with an
        // empty body yields LoginUserResponse(null, 204).
        return if (response.isSuccessful && response.body() != null) {
            LoginUserResponse(response.body()!!)
        } else {
            LoginUserResponse(null, response.code())
        }
    }

    override suspend fun saveEmployeeRole(employeeRole: EmployeeRole) =
        employeeRoleDAO.saveEmployeeRole(employeeRole)

    override suspend fun loginWithSelectedRole(
        email: String?,
        password: String?,
        role: String?,
        userCode: String?,
        distributorCode: String?
    ): LoginUserResponse {
        val response = axumAccountsServiceLogin.loginWithSelectedRole(
            email,
            password,
            role,
            userCode,
            distributorCode
        )
        return if (response.isSuccessful && response.body() != null) {
            LoginUserResponse(response.body()!!)
        } else {
            // Only this failure path logs, using the HTTP status message.
            AppLogger.logDebug(
                "ROLE_CHANGE_REPOSITORY",
                response.message()
            )
            LoginUserResponse(null, response.code())
        }
    }

    override suspend fun refreshData() {
        employeeRoleDAO.deleteAll()
    }

    override suspend fun getEmployeeRoles(): List<EmployeeRole> =
        employeeRoleDAO.getEmployeeRoles() ?: emptyList()

    companion object
}
