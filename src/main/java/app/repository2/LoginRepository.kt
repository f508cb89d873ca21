/*
 * Session and login contract. It pairs blocking getters with suspending store calls for user name,
 * device, language, API URL, tokens, email, ids, role and PIN, and adds suspending network calls
 * for user, organization and PIN validation. Because the getters block, a value saved by a
 * suspending call can be read later without a coroutine. Two default methods sit in the interface
 * itself: getPassword returns getPin, and getCountryCode reads the App.Pais setting and falls back
 * to "AR" when it is missing or blank.
 */
package app.repository2

import com.fenmelor.pic.model.adapter.login.EmployeeRolesResponse
import com.fenmelor.pic.model.adapter.login.LoginGenerateNewPinRequest
import com.fenmelor.pic.model.adapter.login.LoginGenerateNewPinResponse
import com.fenmelor.pic.model.adapter.login.LoginOrganizationRequest
import com.fenmelor.pic.model.adapter.login.LoginOrganizationResponse
import com.fenmelor.pic.model.adapter.login.LoginUserRequest
import com.fenmelor.pic.model.adapter.login.LoginUserResponse
import com.fenmelor.pic.model.adapter.login.LoginValidatePinRequest
import com.fenmelor.pic.model.adapter.login.LoginValidatePinResponse

interface LoginRepository: RefreshableRepository {
    fun getUserName(): String
    suspend fun storeUserName(userName: String)
    fun getDeviceId(): String
    suspend fun storeDeviceId(deviceId: String)
    fun getLanguage(): String
    suspend fun storeLanguage(language: String)
    fun getApiUrl(): String
    suspend fun storeApiUrl(apiUrl: String)
    fun getToken(): String
    suspend fun storeToken(token: String)
    fun getRefreshToken(): String
    suspend fun storeRefreshToken(refreshToken: String)
    fun getEmail(): String
    /**
     * Unlike the other store calls this one takes a nullable value, so each implementation decides
     * what storing null means.
     */
    suspend fun storeEmail(email: String?)

    /**
     * Returns the response object; nothing in this interface stores values from it.
     */
    suspend fun loginUser(request: LoginUserRequest): LoginUserResponse
    /**
     * Takes raw credentials rather than a request object, unlike loginUser.
     */
    suspend fun fetchEmployeeRoles(userName: String, password: String): EmployeeRolesResponse
    fun getUserId(): String

    fun getCompanyId(): String
    suspend fun storeCompanyId(companyId: String)
    suspend fun storeUserEmail(email: String)
    fun getUserRole(): String

    suspend fun storeUserId(userId: String)

    suspend fun storeUserRole(userRole: String)

    fun getOrganizationId(): String

    suspend fun storeOrganizationId(organizationId: String)

    fun getSessionId(): String

    suspend fun storeSessionId(sessionId: String)

    suspend fun loginOrganization(request: LoginOrganizationRequest): LoginOrganizationResponse
    // Funciones de generación y validación de PIN
    suspend fun generateNewPin(request: LoginGenerateNewPinRequest): LoginGenerateNewPinResponse
    suspend fun validatePin(request: LoginValidatePinRequest): LoginValidatePinResponse

    // Obtener un nuevo PIN
    suspend fun fetchNewPin(): String

    // Guardar el PIN actual
    suspend fun storePin(pin: String)
    // Obtener el PIN guardado
    fun getPin(): String

    /** The seller's key for the legacy downloads: the stored PIN of the session. */
    fun getPassword(): String = getPin()

    /** Country of the organisation (distributor setting App.Pais), Argentina ("AR") when not set. */
    fun getCountryCode(): String =
        com.fenmelor.pic.data.SettingQueries().findByName("App.Pais")?.value?.takeIf { it.isNotBlank() } ?: "AR"
}
