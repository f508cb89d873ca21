/*
 * Keeps the login screen's toggles in memory and turns each login step into an action or state
 * object for one of three use cases. The getters read the repositories again on every access, so
 * they always show what is stored at that moment. The save and clear helpers start coroutines on
 * new scopes that are not tied to getScope(), so the call returns before the write finishes.
 * updateRoleFlags decodes a stored JWT to set two preference flags, and mapHttpError turns HTTP
 * status codes into HttpErrorType values.
 */
package com.fenmelor.pic.login

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.LiveData
import app.base.CoroutineViewModel
import com.auth0.android.jwt.JWT
import com.fenmelor.pic.domain.ForgotPasswordUseCase
import com.fenmelor.pic.domain.LoginAction
import com.fenmelor.pic.domain.LoginUseCase
import com.fenmelor.pic.domain.OrganizationScopeState
import com.fenmelor.pic.domain.ScopedFlagState
import com.fenmelor.pic.domain.SettingsUseCase
import com.fenmelor.pic.model.adapter.login.LoginOrganizationRequest
import com.fenmelor.pic.model.adapter.login.LoginUserItemResponse
import com.fenmelor.pic.model.adapter.login.LoginUserRequest
import com.fenmelor.pic.util.enums.HttpErrorType
import resource.Resource
import app.data.SyncService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository

/**
 * Holds the login screen's choices in memory and sends each login step to the use cases on `getScope()`
 * with the IO dispatcher. Results come back through the LiveData getters, not through return
 * values.
 */
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val settingsUseCase: SettingsUseCase,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    credencialesRepository: LoginRepository,
    settingRepository: SettingRepository,
    otherDataRepository: AppPreferencesRepository,
    private val actualizacionDatosController: SyncService
): CoroutineViewModel() {

    companion object {
        private val TAG: String = LoginViewModel::class.java.simpleName
    }

    /**
     * Plain constructor parameters can only be used in initializers, so they are copied into
     * private vals here for the getters and helpers below to reach them later.
     */
    private val credencialesRepository = credencialesRepository
    private val settingRepository = settingRepository
    private val otherDataRepository = otherDataRepository
    /**
     * These flags and fields only ever change through their setters or direct assignment, and
     * nothing here writes them to a repository, so they last only as long as this instance.
     */
    var usernameSaved = false
    private var biometricEnabled = false
    private var keepSession = false
    private var distributorEnabled = false
    private var autoLogin = false
    private var rememberMe = false
    private var offlineMode = false
    var email = ""
    var password = ""
    var lastUserLogged = ""

    //region Login
    val loginState = loginUseCase.getResult()
    /**
     * Reads loginUseCase.getResult() a second time, the same call that loginState uses, so both
     * properties expose the result of that one use case.
     */
    val loginUserState = loginUseCase.getResult()
    val settingsState = settingsUseCase.getResult()
    val forgotPasswordState = forgotPasswordUseCase.getResult()

    /**
     * Always passes flag = true, and the outcome shows up on settingsState.
     */
    fun loadSettings() {
        settingsUseCase.execute(ScopedFlagState.WithFlag(coroutineScope = getScope(),
            dispatcher = Dispatchers.IO,
            flag = true))
    }


    /**
     * LoginInit carries no request payload, only the scope and the dispatcher.
     */
    fun login() {
        loginUseCase.dispatch(
            LoginAction.LoginInit(coroutineScope = getScope(), dispatcherProvider = Dispatchers.IO))
    }

    /**
     * Goes through forgotPasswordUseCase with the WithOrganization state, so the outcome shows up
     * on forgotPasswordState, not loginState.
     */
    fun selectOrganization(organization: String) {
        forgotPasswordUseCase.execute(OrganizationScopeState.WithOrganization(coroutineScope = getScope(),
            dispatcher = Dispatchers.IO,
            organization = organization))
    }

    fun loginOrganization(loginOrganizationRequest: LoginOrganizationRequest) {
        loginUseCase.dispatch(LoginAction.LoginOrganization(coroutineScope = getScope(),
            dispatcherProvider = Dispatchers.IO,
            loginOrganizationRequest = loginOrganizationRequest
        ))
    }

    /**
     * The arguments are renamed on the way in: authenticationRequired becomes pushOn and direct
     * becomes offlineMode.
     */
    fun loginUser(loginUserRequest: LoginUserRequest,
                  authenticationRequired: Boolean,
                  direct: Boolean) {
        loginUseCase.dispatch(
            LoginAction.LoginUser(
                coroutineScope = getScope(),
                dispatcherProvider = Dispatchers.IO,
                loginUserRequest = loginUserRequest,
                pushOn = authenticationRequired,
                offlineMode = direct
            )
        )
    }

    /**
     * The email and password parameters shadow the class's own email and password vars, so only
     * the arguments are sent. rememberUsername is mapped to pushOn and enableLogging to
     * offlineMode.
     */
    fun loginWithCredentials(
        email: String,
        password: String,
        rememberUsername: Boolean,
        enableLogging: Boolean
    ) {
        loginUseCase.dispatch(
            LoginAction.LoginCredentials(
                coroutineScope = getScope(),
                dispatcherProvider = Dispatchers.IO,
                username = email,
                password = password,
                pushOn = rememberUsername,
                offlineMode = enableLogging
            )
        )
    }

    /**
     * The code is passed on unchanged; any length or format check is left to the use case.
     */
    fun submitAuthenticationCode(authenticationCode: String) {
        loginUseCase.dispatch(LoginAction.AuthenticationCodeSubmit(
            coroutineScope = getScope(),
            dispatcherProvider = Dispatchers.IO,
            authenticationCode = authenticationCode
        ))
    }

    /**
     * Uses the Plain state, which carries no organization, unlike selectOrganization.
     */
    fun forgotPassword() {
        forgotPasswordUseCase.execute(
            OrganizationScopeState.Plain(
                coroutineScope = getScope(),
                dispatcher = Dispatchers.IO
            )
        )
    }




    //endregion

    //region common Actions
    val accessToken: String get() = credencialesRepository.getCompanyId()

    val refreshToken: String get() = credencialesRepository.getRefreshToken()

    /** The organisation signed in at step 1. */
    val serverUrl: String get() = credencialesRepository.getDeviceId()

    val deviceId: String get() = credencialesRepository.getSessionId()

    /** The validation token of a sign-in still waiting for its 6-digit code. */
    val apiKey: String get() = credencialesRepository.getPin()

    val sessionKey: String get() = credencialesRepository.getLanguage()

    fun getUserEmail(): String = credencialesRepository.getEmail()

    /**
     * Returns "-" when the SetupTel setting is missing or its value is null.
     */
    val setupTelephone: String get() = settingRepository.getSetting("SetupTel")?.value ?: "-"

    val userName: String get() = credencialesRepository.getDeviceId()

    fun setOfflineMode(offlineModeActive: Boolean) {
        offlineMode = offlineModeActive
    }



    fun setKeepSession(keepLoggedIn: Boolean) {
        keepSession = keepLoggedIn
    }

    fun setBiometricEnabled(biometricEnabledActive: Boolean) {
        biometricEnabled = biometricEnabledActive
    }

    fun setDistributorEnabled(distributorEnabledActive: Boolean) {
        distributorEnabled = distributorEnabledActive
    }

    val isKeepSession: Boolean get() = keepSession

    val isBiometricEnabled: Boolean get() = biometricEnabled

    val isDistributorEnabled: Boolean get() = distributorEnabled

    val isOfflineMode: Boolean get() = offlineMode

    /**
     * The work is handed straight to the SyncService's checkLicense, using the caller's context.
     */
    fun updateData(context: Context) {
        actualizacionDatosController.checkLicense(context)
    }

    /**
     * Read from the preferences repository on each access, not cached.
     */
    val usesAxAccounts: Boolean get() = otherDataRepository.usesAxAccounts()

    fun checkLastUserLogged() {
        // Runs on its own getScope(), not `getScope()`, so lastUserLogged is filled in later.
        // getLastUserLogged() called straight after this may still return "".
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            lastUserLogged = otherDataRepository.getAppVersion()
        }
    }

    fun setAutoLogin(hasValue: Boolean) {
        autoLogin = hasValue
    }

    fun setRememberMe(hasValue: Boolean) {
        rememberMe = hasValue
    }

    val isRememberMe: Boolean get() = rememberMe

    val isAutoLogin: Boolean get() = autoLogin

    /** Forgets the validation token once the 6-digit code was accepted. */
    fun clearAuthenticationCode() {
        // launch returns at once, so apiKey read right after this call may still return the old
        // token.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            credencialesRepository.storePin("")
        }
    }

    fun saveLastUserLogged(lastUserLogged: String) {
        // Runs on a detached scope, so the write keeps going even if this view model's scope is
        // cancelled.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            otherDataRepository.saveDeviceKey(lastUserLogged)
        }
    }

    /**
     * matches() needs the whole string to fit the pattern, so an empty string or one with trailing
     * spaces gives false.
     */
    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Runs on the caller's thread. The JWT constructor throws if the stored token cannot be
     * decoded. For example, if the role claim holds only "DistribuidorVendedor", the pin is set to
     * false and debug mode to true. If the claim holds both names, both flags are set to true.
     */
    fun updateRoleFlags() {
        val data = JWT(credencialesRepository.getOrganizationId()).getClaim(
            LoginUserItemResponse.getRoleClaimName()
        ).asString()
        if (data != null && (data.contains("DistribuidorVendedor") || data.contains(
                "DistribuidorCensista"
            ))
        ) {
            otherDataRepository.setPinEnabled(data.contains("DistribuidorCensista"))
            otherDataRepository.setDebugMode(data.contains("DistribuidorVendedor"))
        } else {
            // If the claim is null or contains neither role name, both flags are turned on.
            otherDataRepository.setPinEnabled(true)
            otherDataRepository.setDebugMode(true)
        }
    }
    //endregion

    //region Helpers
    fun mapHttpError(code: Int) = when(code) {
        401 -> HttpErrorType.INVALID_LICENSE
        404 -> HttpErrorType.INVALID_LICENSE
        in 500..511 -> HttpErrorType.SERVER_ERROR
        else -> HttpErrorType.CONNECTION_FAILED
    }

    //endregion
}
