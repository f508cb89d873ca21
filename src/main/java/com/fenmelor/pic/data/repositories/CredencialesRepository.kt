/*
 * Keeps the signed-in session's credentials and runs the login network calls. Every stored value
 * is read and written through SharedPreferencesHelper, except the IMEI, which comes from
 * LazyDataCache, and the usuario value, which goes through AppPreferences. Requests go through the
 * services held by the MyApp singleton. Each network method turns the Retrofit response into a
 * wrapper: the body on success, otherwise null plus the HTTP code. Three slots carry values other
 * than their names: the language slot holds the access token, the api url slot holds the refresh
 * token, and the user id slot holds the expiration. refreshToken() rotates all three together.
 */
package com.fenmelor.pic.data.repositories

import app.data.LazyDataCache
import app.data2.SharedPreferencesHelper
import app.repository2.LoginRepository
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.adapter.login.EmployeeRolesResponse
import com.fenmelor.pic.model.adapter.login.LoginGenerateNewPinRequest
import com.fenmelor.pic.model.adapter.login.LoginGenerateNewPinResponse
import com.fenmelor.pic.model.adapter.login.LoginOrganizationRequest
import com.fenmelor.pic.model.adapter.login.LoginOrganizationResponse
import com.fenmelor.pic.model.adapter.login.LoginUserRequest
import com.fenmelor.pic.model.adapter.login.LoginUserResponse
import com.fenmelor.pic.model.adapter.login.LoginValidatePinRequest
import com.fenmelor.pic.model.adapter.login.LoginValidatePinResponse
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repositorio de autenticación y entorno de usuario.
 * 
 * Almacena los datos de sesión en SharedPreferences.
 * 
 * Hilt: LazyDataCache, SharedPreferencesHelper.
 */
@Singleton
class CredencialesRepository @Inject constructor(
    private val cacheCtrl: LazyDataCache,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : LoginRepository {
    companion object {}

    override fun getUserName(): String {
        return sharedPreferencesHelper.getUserName()
    }

    override fun getToken(): String {
        return sharedPreferencesHelper.getToken()
    }

    /** The bearer token of the session (the login use cases store it with storeLanguage). */
    val accessToken: String
        get() = sharedPreferencesHelper.getLanguage()

    /**
     * Alias of accessToken, so it returns whatever storeLanguage last saved, including the token
     * written by refreshToken().
     */
    fun getAuthToken(): String = accessToken

    /** The token's expiration, UTC yyyy-MM-ddTHH:mm:ss (stored with storeUserId). */
    fun getTokenExpiration(): String {
        // Reads the same slot as getUserId(), so any storeUserId call changes both results;
        // refreshToken() writes the expiration there.
        return sharedPreferencesHelper.getUserId()
    }

    /** The signed-in user's code: the session's current user (AppPreferences' usuario, which the censuses and rewards read). */
    override suspend fun storeUserEmail(email: String) {
        // The email argument lands in AppPreferences' usuario value through the application
        // instance, not in sharedPreferencesHelper.
        app.result.AppPreferences.setUsuario(MyApp.getInstance(), email)
    }

    override suspend fun refreshData() {
        // Only delegates to the helper's clearCache; no request is made.
        sharedPreferencesHelper.clearCache()
    }

    override suspend fun storeToken(token: String) {
        sharedPreferencesHelper.storeToken(token)
    }

    override fun getRefreshToken(): String {
        return sharedPreferencesHelper.getRefreshToken()
    }

    override fun getCompanyId(): String {
        return sharedPreferencesHelper.getCompanyId()
    }

    override suspend fun storeCompanyId(companyId: String) {
        sharedPreferencesHelper.storeCompanyId(companyId)
    }

    fun getImei(): String {
        // The only read in this class that goes to LazyDataCache instead of
        // sharedPreferencesHelper.
        return cacheCtrl.getIMEI()
    }

    fun hasCredentials(): Boolean {
        val organizationId = sharedPreferencesHelper.getOrganizationId()
        // Credentials count as present once an organization id is stored; a null or empty id gives
        // false whatever token or session is saved.
        return !organizationId.isNullOrEmpty()
    }

    suspend fun notiservice(firebaseToken: String): Boolean {
        // The stored session id is sent as the auth code, so storeSessionId must have run first or
        // the method returns false.
        val authCode = getSessionId()
        val organizationId = getOrganizationId()

        // Sin token de Firebase o sin sesión no se llama al backend
        return if (firebaseToken == "0" || authCode.isNullOrEmpty()) {
            // Example: firebaseToken "0" with session "s1", or "abc" with an empty session, both
            // return false with no request and no stored change.
            false
        } else try {
            // Llamada al servicio de notificaciones con el token de Firebase
            val response = MyApp.getInstance().notificationService
                .notiservice(authCode, organizationId, firebaseToken)
            val bodyNotify = response.body()
            // A 2xx response with an empty body is handled like an HTTP error: its code is logged
            // and the result is false.
            if (!response.isSuccessful || bodyNotify == null) {
                AppLogger.logInfo(
                    "AXPEDIDOS",
                    "FirebaseToken notiservice failed. error code: " + response.code()
                )
                false
            } else {
                AppLogger
                    .logInfo("AXPEDIDOS", "FirebaseToken notiservice success: " + bodyNotify.success)
                // Guarda el resultado en SharedPreferences
                sharedPreferencesHelper.storeNotiserviceResult(bodyNotify.success)
                // The server's success flag is the result, so a 200 response with success=false
                // still returns false, after saving that false.
                bodyNotify.success
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logErrorWithException("CredencialRepository", "Error en notiservice", e)
            // Any exception from the call, such as a network failure, is logged here and turned
            // into false.
            false
        }
    }

    override suspend fun storeRefreshToken(refreshToken: String) {
        sharedPreferencesHelper.storeRefreshToken(refreshToken)
    }

    /**
     * Uses the stored refresh token (kept with storeApiUrl) and returns true only for a successful
     * response with a body. Exceptions from the call are not caught here and reach the caller.
     */
    suspend fun refreshToken(): Boolean {
        // Wrapped in literal double quotes, so a refresh token abc is sent as "abc".
        val refreshToken = "\"" + getApiUrl() + "\""
        val response = MyApp.getInstance().loginService.loginRefreshToken(refreshToken)
        val bodyRefreshToken = response.body()
        // The three slots are only overwritten on success; a failed response leaves the old token,
        // refresh token and expiration in place.
        if (response.isSuccessful && bodyRefreshToken != null) {
            val token = bodyRefreshToken.token
            val refreshTokenNuevo = bodyRefreshToken.refreshToken
            val expiration = bodyRefreshToken.expiration
            // Saved in sequence: the access token into the language slot, the new refresh token
            // into the api url slot, then the expiration into the user id slot.
            storeLanguage(token)
            storeApiUrl(refreshTokenNuevo)
            storeUserId(expiration)
            return true
        } else {
            return false
        }
    }

    override suspend fun storeEmail(email: String?) {
        // A null email is saved as an empty string.
        sharedPreferencesHelper.storeEmail(email ?: "")
    }

    override suspend fun loginOrganization(request: LoginOrganizationRequest): LoginOrganizationResponse {
        val response = MyApp.getInstance().loginService.loginStep1(request)
        val bodyOrganization = response.body()
        return if (response.isSuccessful && bodyOrganization != null) {
            // Unlike the other login calls, a 2xx body is also checked for its success flag;
            // success=false yields a null body with the 2xx code, for example (null, 200).
            if (bodyOrganization.success) {
            LoginOrganizationResponse(bodyOrganization)
        } else {
            LoginOrganizationResponse(null, response.code())
            }
        } else {
            LoginOrganizationResponse(null, response.code())
        }
    }

    override suspend fun storeOrganizationId(organizationId: String) {
        sharedPreferencesHelper.storeOrganizationId(organizationId)
    }

    override fun getOrganizationId(): String {
        return sharedPreferencesHelper.getOrganizationId()
    }

    override suspend fun storeSessionId(sessionId: String) {
        sharedPreferencesHelper.storeSessionId(sessionId)
    }

    override suspend fun storeLanguage(language: String) {
        sharedPreferencesHelper.storeLanguage(language)
    }

    override fun getLanguage(): String {
        return sharedPreferencesHelper.getLanguage()
    }

    override fun getDeviceId(): String {
        return sharedPreferencesHelper.getDeviceId()
    }

    override fun getUserRole(): String {
        return sharedPreferencesHelper.getUserRole()
    }

    override suspend fun fetchNewPin(): String {
        // Delegates to the helper with no network call; the server request for a new PIN is
        // generateNewPin.
        return sharedPreferencesHelper.fetchNewPin()
    }

    override suspend fun validatePin(request: LoginValidatePinRequest): LoginValidatePinResponse {
        val response = MyApp.getInstance().loginService.loginValidatePin(request)
        val bodyValidatePin = response.body()
        // No success flag is checked: any 2xx with a body is wrapped as is, and failures give a
        // null body plus the HTTP code, for example (null, 401).
        return if (response.isSuccessful && bodyValidatePin != null) {
            LoginValidatePinResponse(bodyValidatePin)
        } else {
            LoginValidatePinResponse(null, response.code())
        }
    }

    override suspend fun storePin(pin: String) {
        sharedPreferencesHelper.storePin(pin)
    }

    override suspend fun fetchEmployeeRoles(userName: String, password: String): EmployeeRolesResponse {
        val response = MyApp.getInstance().accountsService.getEmployeeRoles(userName, password)
        // Same mapping as validatePin; a 2xx without a body is reported with a null body and its
        // code.
        return if (response.isSuccessful && response.body() != null) {
            EmployeeRolesResponse(response.body())
        } else {
            EmployeeRolesResponse(null, response.code())
        }
    }

    override fun getPin(): String {
        return sharedPreferencesHelper.getPin()
    }

    override fun getEmail(): String {
        return sharedPreferencesHelper.getEmail()
    }

    override fun getUserId(): String {
        return sharedPreferencesHelper.getUserId()
    }

    override suspend fun storeDeviceId(deviceId: String) {
        sharedPreferencesHelper.storeDeviceId(deviceId)
    }

    override fun getApiUrl(): String {
        return sharedPreferencesHelper.getApiUrl()
    }

    override suspend fun storeApiUrl(apiUrl: String) {
        sharedPreferencesHelper.storeApiUrl(apiUrl)
    }

    override fun getSessionId(): String {
        return sharedPreferencesHelper.getSessionId()
    }

    override suspend fun storeUserName(userName: String) {
        sharedPreferencesHelper.storeUserName(userName)
    }

    override suspend fun loginUser(request: LoginUserRequest): LoginUserResponse {
        val response = MyApp.getInstance().loginService.loginStep2(request)
        val bodyLoginUser = response.body()
        // Same mapping as validatePin, so callers must inspect the wrapped body to learn whether
        // loginStep2 accepted the user.
        return if (response.isSuccessful && bodyLoginUser != null) {
            LoginUserResponse(bodyLoginUser)
        } else {
            LoginUserResponse(null, response.code())
        }
    }

    override suspend fun storeUserId(userId: String) {
        sharedPreferencesHelper.storeUserId(userId)
    }

    override suspend fun generateNewPin(request: LoginGenerateNewPinRequest): LoginGenerateNewPinResponse {
        val response = MyApp.getInstance().loginService.loginGenerateNewPin(request)
        val bodyGenerateNewPin = response.body()
        // Same mapping as validatePin: the body on a 2xx with content, otherwise null plus the
        // HTTP code.
        return if (response.isSuccessful && bodyGenerateNewPin != null) {
            LoginGenerateNewPinResponse(bodyGenerateNewPin)
        } else {
            LoginGenerateNewPinResponse(null, response.code())
        }
    }

    /**
      * Almacena el rol del usuario
      * 
      * @param userRole Rol del usuario
     */
    override suspend fun storeUserRole(userRole: String) {
        sharedPreferencesHelper.storeUserRole(userRole)
    }

}
