/*
 * Runs the login flows for a LoginAction and reports each outcome as an Event<UserUseCaseResult>
 * posted to the inherited liveData. dispatch picks one handler per action variant. Each handler
 * posts an interim event at once, then launches a suspend method in the coroutine scope carried by
 * the action. Those suspend methods call LoginRepository or RoleLoginRepository, write response
 * values through LoginRepository's store methods and AppPreferencesRepository, and end by posting
 * a success, no-data, pending, cancelled or HTTP error result. The PIN steps build their requests
 * from values read back through LoginRepository's getters, so they depend on state that an earlier
 * login step stored.
 */
package com.fenmelor.pic.domain

import com.auth0.android.jwt.JWT
import com.fenmelor.pic.model.EmployeeRole
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.adapter.login.LoginGenerateNewPinRequest
import com.fenmelor.pic.model.adapter.login.LoginOrganizationRequest
import com.fenmelor.pic.model.adapter.login.LoginUserItemResponse
import com.fenmelor.pic.model.adapter.login.LoginUserRequest
import com.fenmelor.pic.model.adapter.login.LoginValidatePinRequest
import com.fenmelor.pic.util.AppLogger
import event.Event
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.RoleLoginRepository

/**
 * Injected with three repositories. LoginRepository serves both the network calls and the
 * credential store methods. AppPreferencesRepository holds the push and offline flags.
 * RoleLoginRepository saves employee roles and performs the role-specific login.
 */
class LoginUseCase @Inject constructor(
        private val credencialesRepository: LoginRepository,
        private val otherDataRepository: AppPreferencesRepository,
        private val employeeRoleRepository: RoleLoginRepository
) : BaseUseCase<LoginAction, Event<UserUseCaseResult>>() {

    companion object {}

    /**
     * Each branch returns as soon as its coroutine is launched, so callers receive outcomes only
     * through liveData, never as a return value.
     */
    override fun dispatch(parameters: LoginAction) {

        when (parameters) {

            is LoginAction.LoginOrganization -> sendOrganization(parameters)
            is LoginAction.LoginUser -> sendUser(parameters)
            is LoginAction.LoginInit -> requestNewUserAuthenticationCode(parameters)
            is LoginAction.LoginCredentials -> sendUserAccount(parameters)
            is LoginAction.AuthenticationCodeSubmit -> sendUserAuthenticationCode(parameters)

        }
    }

    fun sendOrganization(organizationParameters: LoginAction.LoginOrganization) {
        // TimeoutResult is posted before the request starts, so observers see that event first and
        // the real outcome only when the launched coroutine posts it.
        liveData.postValue(Event(UserUseCaseResult.TimeoutResult))
        organizationParameters.coroutineScope.launch {
            getOrganizationAccess(organizationParameters.loginOrganizationRequest)
        }
    }

    fun sendUser(userParameters: LoginAction.LoginUser) {
        liveData.postValue(Event(UserUseCaseResult.TimeoutResult))
        userParameters.coroutineScope.launch {
            getToken(userParameters.loginUserRequest, userParameters.pushOn, userParameters.offlineMode)
        }
    }

    fun requestNewUserAuthenticationCode(userParameters: LoginAction.LoginInit) {
        // Unlike the other handlers, this one posts BlockedResult as its interim event.
        liveData.postValue(Event(UserUseCaseResult.BlockedResult))
        userParameters.coroutineScope.launch {
            // With no arguments, this resolves to the suspend overload below, not to this method.
            requestNewUserAuthenticationCode()
        }
    }

    fun sendUserAccount(parameters: LoginAction.LoginCredentials) {
        liveData.postValue(Event(UserUseCaseResult.TimeoutResult))
        parameters.coroutineScope.launch {
            getUserAccountAccess(parameters.username, parameters.password, parameters.pushOn, parameters.offlineMode)
        }
    }

    fun sendUserAuthenticationCode(parameters: LoginAction.AuthenticationCodeSubmit) {
        liveData.postValue(Event(UserUseCaseResult.TimeoutResult))
        parameters.coroutineScope.launch {
            // The String argument selects the suspend overload, not this handler.
            sendUserAuthenticationCode(parameters.authenticationCode)
        }
    }

    suspend fun getOrganizationAccess(loginOrganizationRequest: LoginOrganizationRequest) {
        try {
            val response = credencialesRepository.loginOrganization(loginOrganizationRequest)
            // A missing item response is treated as a server rejection. In that case
            // loginErrorCodeResponse must be non-null, or !! throws and the generic catch reports
            // HttpErrorResult(400) instead; every handler below follows the same pattern.
            when (response.loginOrganizationItemResponse) {

                null -> {
                    liveData.postValue(Event(
                            UserUseCaseResult.HttpErrorResult(response.loginErrorCodeResponse!!)
                    ))
                }

                else -> {

                    // The organization code goes through storeUserRole and the license through
                    // storeDeviceId; getUserCredentials later writes the tenant through these same
                    // two stores.
                    credencialesRepository.storeUserRole(loginOrganizationRequest.orgCode)
                    credencialesRepository.storeDeviceId(loginOrganizationRequest.license)
                    // Only a license longer than three characters is cut: "ABCDE12" stores "ABC",
                    // while "ABC" or "AB" is stored whole.
                    credencialesRepository.storeSessionId(
                            when (loginOrganizationRequest.license.length > 3) {

                                true -> loginOrganizationRequest.license.substring(0, 3)
                                false -> loginOrganizationRequest.license
                            }
                    )

                    liveData.postValue(Event(UserUseCaseResult.OrganizationUseCaseResult(true)))
                }
            }
        } catch (exception: ConnectException) {
            // A connection failure and any other exception both end as HttpErrorResult(400), so
            // observers cannot tell them apart by code.
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        } catch (exception: Exception) {
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        }
    }

    /**
     * Logs in with a user request and, on success, stores the response fields. A direct session is
     * set up when no validation token comes back; otherwise a PIN step is left pending. It then
     * saves the push and offline flags, creates notification channels and posts
     * TokenUseCaseResult(true).
     */
    suspend fun getToken(
            tokenRequest: LoginUserRequest,
            pushOn: Boolean,
            offlineMode: Boolean
    ) {
        try {
            val response = credencialesRepository.loginUser(tokenRequest)
            when (
                val tokenResponse: LoginUserItemResponse? = response.loginUserItemResponse
            ) {

                null -> {
                    liveData.postValue(Event(
                            UserUseCaseResult.HttpErrorResult(response.loginErrorCodeResponse!!)
                    ))
                }

                else -> {

                    val token: String = tokenResponse.token
                    val refreshToken: String = tokenResponse.refreshToken
                    val expiration: String = tokenResponse.expiration
                    val user: String = tokenResponse.user
                    val validationToken: String? = tokenResponse.validationToken
                    val companyId: String = tokenResponse.email
                    // The value written by storeToken below is the request's key, not a value from
                    // the response.
                    val password: String = tokenRequest.key

                    // The response's user field is written through both storeUserEmail and
                    // storeRefreshToken.
                    credencialesRepository.storeUserEmail(user)
                    // the user's code, where the session's readers (rewards, novelties, productivity) take it from
                    credencialesRepository.storeRefreshToken(user)
                    credencialesRepository.storeToken(password)

                    // With an empty email no call is made, so the repository keeps whatever
                    // organization id it already held.
                    when(companyId.isNotEmpty()) {

                        true -> credencialesRepository.storeOrganizationId(companyId)
                        false -> {}
                    }

                    // A null or empty validation token means no PIN step, and the session values
                    // are stored now. Otherwise only the validation token is stored as the pin.
                    // sendUserAuthenticationCode stores the same session values later, and only if
                    // the PIN proves valid.
                    when(validationToken.isNullOrEmpty()) {

                        true -> {

                            // A fixed role literal is stored here, the same one isRoleAllowed
                            // compares against.
                            credencialesRepository.storeCompanyId("DistribuidorVendedor")
                            // The token, refresh token and expiration go through storeLanguage,
                            // storeApiUrl and storeUserId; getUserCredentials and
                            // sendUserAuthenticationCode use the same pairing.
                            credencialesRepository.storeLanguage(token)
                            credencialesRepository.storeApiUrl(refreshToken)
                            credencialesRepository.storeUserId(expiration)

                            // JWT only decodes the claims and does not verify a signature. A
                            // malformed token throws, and the catch posts HttpErrorResult(400)
                            // even though the values above are already stored.
                            val jwt = JWT(token)
                            val jwtSubject = jwt.getClaim(LoginUserItemResponse.getClaimName()).asString()
                            credencialesRepository.storeEmail(jwtSubject)
                            // A missing name claim is stored as an empty string through orEmpty,
                            // while the subject claim is passed on as returned, which may be null.
                            credencialesRepository.storeUserName(jwt.getClaim(LoginUserItemResponse.CLAIM_NAME).asString().orEmpty())
                        }

                        false -> {
                            credencialesRepository.storePin(validationToken)
                        }
                    }

                    // Preferences and notification channels are set only on this success path,
                    // after the credentials are stored.
                    otherDataRepository.setPushEnabled(pushOn)
                    otherDataRepository.setOfflineMode(offlineMode)
                    MyApp.instance.createNotificationChannels()
                    AppLogger.logVerbose("LoginUseCase", "Token Expiration Date: $expiration")
                    liveData.postValue(Event(UserUseCaseResult.TokenUseCaseResult(true)))
                }
            }
        } catch (exception: ConnectException) {
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        } catch (exception: Exception) {
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        }
    }

    /**
     * Fetches the user's employee roles. If the first role fits the push setting, it saves them
     * and then either continues to the role login (push on) or hands the credentials back to the
     * caller (push off).
     */
    suspend fun getUserAccountAccess(
            username: String,
            password: String,
            pushOn: Boolean,
            offlineMode: Boolean
    ) {
        try {
            val response = credencialesRepository.fetchEmployeeRoles(username, password)
            when (val employeeRolesDataResponse = response.employeeRoles) {

                null -> {
                    liveData.postValue(Event(
                            UserUseCaseResult.HttpErrorResult(response.loginErrorCodeResponse!!)
                    ))
                }

                else -> {

                    // The empty check must come before isRoleAllowed, which reads index 0 without
                    // a bounds check.
                    when(employeeRolesDataResponse.isEmpty()) {

                        true -> liveData.postValue(Event(UserUseCaseResult.NoDataResult))

                        false -> {

                            // Example: with pushOn true and a first role of
                            // "DistribuidorVendedor", the role is allowed. With pushOn false and
                            // the same role, the flow falls to CancelledResult.
                            when (isRoleAllowed(pushOn, employeeRolesDataResponse)) {

                                true -> {

                                    credencialesRepository.storeOrganizationId(username)
                                    otherDataRepository.setPushEnabled(pushOn)
                                    otherDataRepository.setOfflineMode(offlineMode)

                                    // refreshData runs before the loop, then every role from this
                                    // response is saved one at a time.
                                    employeeRoleRepository.refreshData()

                                    for (employeeRole in employeeRolesDataResponse) {

                                        employeeRoleRepository.saveEmployeeRole(employeeRole)
                                    }

                                    MyApp.instance.createNotificationChannels()

                                    when(pushOn) {

                                        // Only the first role and its first tenant are used. An
                                        // empty tenants list throws here and ends as
                                        // HttpErrorResult(400). Whatever getUserCredentials posts
                                        // becomes the final outcome.
                                        true -> return getUserCredentials(
                                                username,
                                                password,
                                                employeeRolesDataResponse[0].role,
                                                employeeRolesDataResponse[0].userCode,
                                                employeeRolesDataResponse[0].distributorCode,
                                                employeeRolesDataResponse[0].distributor,
                                                employeeRolesDataResponse[0].tenants[0])

                                        // With push off no role login happens; the username and
                                        // password are posted back inside the result for the
                                        // caller to use.
                                        false -> liveData.postValue(Event(
                                                UserUseCaseResult.UserAccountUseCaseResult(
                                                        true, username, password
                                                )
                                        ))
                                    }
                                }

                                // A rejected role posts PendingResult with push on and
                                // CancelledResult with push off, and nothing is stored or saved in
                                // either case.
                                false -> when(pushOn) {

                                    true -> liveData.postValue(Event(UserUseCaseResult.PendingResult))

                                    false -> liveData.postValue(Event(UserUseCaseResult.CancelledResult))
                                }
                            }
                        }
                    }
                }
            }
        } catch (exception: ConnectException) {
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        } catch (exception: Exception) {
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        }
    }

    /**
     * Logs in with the role chosen in getUserAccountAccess, where the email argument carries the
     * first role's userCode. On success it stores the token pair, tenant, distributor, role, that
     * code and the password, then decodes the same claims as getToken.
     */
    suspend fun getUserCredentials(
            username: String,
            password: String,
            userRole: String,
            email: String,
            distributorCode: String,
            distributor: String,
            tenant: String

    ) {
        try {
            val response = employeeRoleRepository.loginWithSelectedRole(username, password, userRole, email, distributorCode)
            when (
                val tokenResponse =  response.loginUserItemResponse
            ) {

                null -> {
                    liveData.postValue(Event(
                            UserUseCaseResult.HttpErrorResult(response.loginErrorCodeResponse!!)
                    ))
                }

                else -> {

                    credencialesRepository.storeLanguage(tokenResponse.token)
                    credencialesRepository.storeApiUrl(tokenResponse.refreshToken)
                    // The tenant is written through both storeUserRole and storeDeviceId,
                    // overwriting what getOrganizationAccess stored there.
                    credencialesRepository.storeUserRole(tenant)
                    credencialesRepository.storeDeviceId(tenant)
                    credencialesRepository.storeRefreshToken(distributor)
                    credencialesRepository.storeCompanyId(userRole)
                    credencialesRepository.storeUserEmail(email)
                    credencialesRepository.storeToken(password)

                    val jwt =  JWT(tokenResponse.token)
                    val jwtSubject = jwt.getClaim(LoginUserItemResponse.getClaimName()).asString()
                    credencialesRepository.storeEmail(jwtSubject)
                    credencialesRepository.storeUserName(jwt.getClaim(LoginUserItemResponse.CLAIM_NAME).asString().orEmpty())

                    // No preferences or notification channels are set here, because
                    // getUserAccountAccess did both before calling this method.
                    liveData.postValue(Event(UserUseCaseResult.TokenUseCaseResult(true)))
                }
            }
        } catch (exception: ConnectException) {
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        } catch (exception: Exception) {
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        }
    }

    /**
     * With [pushOn] only the "DistribuidorVendedor" role is accepted as first role,
     * without it every other role is.
     */
    fun isRoleAllowed(pushOn: Boolean, employeeRoles: List<EmployeeRole>): Boolean {
        // Only index 0 is read, so the list must be non-empty; the caller checks this first. Later
        // roles never affect the result.
        return pushOn && employeeRoles[0].role == "DistribuidorVendedor"
                || !pushOn && employeeRoles[0].role != "DistribuidorVendedor"
    }

    /**
     * Requests a new PIN with the token, pin and email read back from LoginRepository. On success
     * it posts true together with the server's flag for whether the resend limit has been reached.
     */
    suspend fun requestNewUserAuthenticationCode() {
        try {
            val request = LoginGenerateNewPinRequest(
                    credencialesRepository.getToken(),
                    credencialesRepository.getPin(),
                    credencialesRepository.getEmail()
            )
            val response = credencialesRepository.generateNewPin(request)
            when (
                val authenticationCodeDataResponse = response.loginGenerateNewPinItemResponse
            ) {

                null -> {
                    liveData.postValue(Event(
                            UserUseCaseResult.HttpErrorResult(response.loginErrorCodeResponse!!)
                    ))
                }

                else -> {
                    liveData.postValue(Event(UserUseCaseResult.UserAuthenticationCodeRequestedUseCaseResult(
                            true, authenticationCodeDataResponse.maxResendCountReached
                    )
                    ))
                }
            }
        } catch (exception: ConnectException) {
            liveData.postValue(Event(
                    UserUseCaseResult.HttpErrorResult(400)
            ))
        } catch (exception: Exception) {
            liveData.postValue(Event(
                    UserUseCaseResult.HttpErrorResult(400)
            ))
        }
    }

    suspend fun sendUserAuthenticationCode(authenticationCode: String) {
        try {
            // The request combines the stored token, pin and email with the entered code and a
            // fixed client name.
            val request = LoginValidatePinRequest(
                    credencialesRepository.getToken(),
                    credencialesRepository.getPin(),
                    credencialesRepository.getEmail(),
                    authenticationCode,
                    "AxPic"
            )
            val response = credencialesRepository.validatePin(request)
            when (val authenticationCodeDataResponse = response.loginValidatePinItemResponse) {

                null -> liveData.postValue(Event(
                        UserUseCaseResult.HttpErrorResult(response.loginErrorCodeResponse!!)
                ))

                else -> {

                    // Session values are stored only for a valid PIN; an invalid one changes
                    // nothing in the repositories.
                    when(authenticationCodeDataResponse.isPinValid) {

                        true -> {

                            credencialesRepository.storeCompanyId("DistribuidorVendedor")
                            credencialesRepository.storeLanguage(authenticationCodeDataResponse.token)
                            credencialesRepository.storeApiUrl(authenticationCodeDataResponse.refreshToken)
                            credencialesRepository.storeUserId(authenticationCodeDataResponse.expiration)

                            val jwt =  JWT(authenticationCodeDataResponse.token)
                            val jwtSubject = jwt.getClaim(LoginUserItemResponse.getClaimName()).asString()
                            credencialesRepository.storeEmail(jwtSubject)
                            credencialesRepository.storeUserName(jwt.getClaim(LoginUserItemResponse.CLAIM_NAME).asString().orEmpty())
                        }

                        false -> {

                        }
                    }


                    // This result is posted for both valid and invalid PINs, so observers must
                    // read isPinValid and maxRetriesReached to decide what to do next.
                    liveData.postValue(Event(
                            UserUseCaseResult.UserAuthenticationCodeValidatedUseCaseResult(
                                    authenticationCodeDataResponse.isPinValid,
                                    authenticationCodeDataResponse.maxRetriesReached
                            )
                    ))
                }
            }
        } catch (exception: ConnectException) {
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        } catch (exception: Exception) {
            liveData.postValue(Event(UserUseCaseResult.HttpErrorResult(400)))
        }
    }
}
