package app.repository2

import com.fenmelor.pic.model.EmployeeRole
import com.fenmelor.pic.model.adapter.login.LoginUserResponse

interface RoleLoginRepository: RefreshableRepository {
    /**
     * All arguments are nullable, so implementations must handle missing credentials themselves.
     */
    suspend fun loginWithRoleFallback(
        email: String?,
        password: String?,
        hostname: String?,
        accessKey: String?,
        employeeRole: String?
    ): LoginUserResponse

    /**
     * Argument order differs from loginWithRoleFallback: the role id comes first and email fourth.
     */
    suspend fun loginWithSelectedRole(
        employeeRoleId: String?,
        hostname: String?,
        accessKey: String?,
        email: String?,
        rol: String?
    ): LoginUserResponse

    suspend fun saveEmployeeRole(role: EmployeeRole)
    suspend fun getEmployeeRoles(): List<EmployeeRole>
}
