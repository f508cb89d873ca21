/*
 * Role-based login. It can switch role using existing tokens or log in with credentials for a
 * chosen role, and both return a LoginUserResponse. Employee roles can also be saved and listed,
 * both by suspending calls.
 */
package app.repository2

import com.fenmelor.pic.model.EmployeeRole
import com.fenmelor.pic.model.adapter.login.LoginUserResponse

interface RoleLoginRepository: RefreshableRepository {
    suspend fun changeRole(
        jwt: String?,
        refreshToken: String?,
        role: String?,
        userCode: String?,
        distributorCode: String?
    ): LoginUserResponse

    suspend fun loginWithSelectedRole(
        email: String?,
        password: String?,
        role: String?,
        userCode: String?,
        distributorCode: String?
    ): LoginUserResponse

    suspend fun saveEmployeeRole(employeeRole: EmployeeRole)
    suspend fun getEmployeeRoles(): List<EmployeeRole>
}
