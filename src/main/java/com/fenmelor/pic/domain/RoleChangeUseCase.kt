/*
 * Drives an employee role switch as a state machine. process sends each RoleSelectionState to a
 * handler, and every handler reports back by posting a one-shot Event of RoleUseCaseResult to the
 * liveData inherited from BaseUseCase. Starting fetches the roles. A selection or a credentials
 * submission first checks the stored sync status and stops if a non-zero motive is pending;
 * otherwise it calls the role repository and passes the LoginUserResponse to saveCredentials. That
 * method either reports the error code or, in a new coroutine, clears local order, discount and
 * tax data before storing the new session values.
 */
package com.fenmelor.pic.domain

import com.auth0.android.jwt.JWT
import com.fenmelor.pic.model.EmployeeRole
import com.fenmelor.pic.model.adapter.login.LoginUserItemResponse
import com.fenmelor.pic.model.adapter.login.LoginUserResponse
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import app.repository2.RoleLoginRepository
import analytics.AnalyticsTracker
import event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository

class RoleChangeUseCase @Inject constructor(
    private val employeeRoleRepository: RoleLoginRepository,
    private val credencialesRepository: LoginRepository,
    private val otherDataRepository: AppPreferencesRepository,
    private val pedidosRepository: PedidoRepository,
    private val pedidoItemRepository: PedidoItemRepository,
    private val orderItemDiscountRepository: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val firebaseAnalyticsEventSender: AnalyticsTracker,
) :
    BaseUseCase<RoleSelectionState, Event<RoleUseCaseResult>>() {

    companion object {}

    /**
     * Called only from saveCredentials on success, before any store call. The three suspend calls
     * run one after another in the calling coroutine.
     */
    private suspend fun clearData() {
        ralraVikRepository.refreshData()
        orderItemDiscountRepository.refreshData()
        pedidosRepository.deleteAllPedidos()
    }

    /**
     * Reached from the Idle state without launching a coroutine. The result is posted before the
     * analytics event is sent.
     */
    fun showEmptyRole() {
        liveData.postValue(
            Event(RoleUseCaseResult.RoleSkippedResult)
        )
        firebaseAnalyticsEventSender.trackEvent(
                "ROLE_CHANGE", "Empty role selected."
        )
    }
    /**
     * Idle is handled at once. Each other state carries the CoroutineScope its handler launches
     * in, so cancelling that scope drops any result not yet posted.
     */
    override fun process(parameters: RoleSelectionState) {
        when (parameters) {
            RoleSelectionState.Idle -> showEmptyRole()
            is RoleSelectionState.Started -> requestEmployeeRoles(parameters.coroutineScope)
            is RoleSelectionState.RoleSelected -> getCredentialsForTheChangedRole(parameters.coroutineScope, parameters.selectedRole)
            is RoleSelectionState.CredentialsSubmitted -> getCredentialsWithSelectedRole(
                parameters.coroutineScope,
                parameters.selectedRole,
                parameters.email,
                parameters.pass
            )
        }
    }
    fun getCredentialsForTheChangedRole(coroutineScope: CoroutineScope, selectedRole: EmployeeRole) {
        coroutineScope.launch {
            // A non-zero motive means the role cannot be changed yet
            val motiveNotUpdate = otherDataRepository.getSyncStatus()
            // A null status is treated like motive 0 and lets the change go ahead. For example,
            // motive 2 posts InformationPendingToSendResult carrying that status and returns
            // without calling the role repository.
            if (motiveNotUpdate != null && motiveNotUpdate.motive != 0) {
                liveData.postValue(Event(RoleUseCaseResult.InformationPendingToSendResult(reasonToNoChangeRole = motiveNotUpdate)))
                return@launch
            }
            // Switches role within the current session, using the stored organization and session
            // ids instead of an email and password.
            val response = employeeRoleRepository.changeRole(
                this@RoleChangeUseCase.credencialesRepository.getOrganizationId(),
                this@RoleChangeUseCase.credencialesRepository.getSessionId(),
                selectedRole.role,
                selectedRole.userCode,
                selectedRole.distributorCode
            )
            // saveCredentials launches its success path as a separate coroutine in the same scope,
            // so this coroutine ends before the stores run.
            saveCredentials(response, selectedRole, coroutineScope)
        }
    }

    fun getCredentialsWithSelectedRole(
        coroutineScope: CoroutineScope,
        selectedRole: EmployeeRole,
        email: String,
        pass: String
    ) {
        coroutineScope.launch {
            // A non-zero motive means the role cannot be changed yet
            val motiveNotUpdate = otherDataRepository.getSyncStatus()
            if (motiveNotUpdate != null && motiveNotUpdate.motive != 0) {
                liveData.postValue(Event(RoleUseCaseResult.InformationPendingToSendResult(reasonToNoChangeRole = motiveNotUpdate)))
                return@launch
            }
            // Logs in again from scratch with the submitted email and pass, asking for the
            // selected role in the same call.
            val response = employeeRoleRepository.loginWithSelectedRole(
                email,
                pass,
                selectedRole.role,
                selectedRole.userCode,
                selectedRole.distributorCode
            )
            saveCredentials(response, selectedRole, coroutineScope)
        }
    }

    fun publishEmployeeRoles(response: List<EmployeeRole>) {
        // An empty list is reported as RoleUnchangedResult plus an analytics event, never as an
        // EmployeeRolesResult with no entries.
        if (response.isEmpty()) {
            liveData.postValue(
                Event(RoleUseCaseResult.RoleUnchangedResult)
            )
            firebaseAnalyticsEventSender.trackEvent(
                    "ROLE_CHANGE", "Empty roles retrieved."
            )
        } else {
            liveData.postValue(
                Event(RoleUseCaseResult.EmployeeRolesResult(response))
            )
        }
    }

    fun requestEmployeeRoles(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            val response = employeeRoleRepository.getEmployeeRoles()
            publishEmployeeRoles(response)
        }
    }

    fun saveCredentials(
        response: LoginUserResponse,
        selectedRole: EmployeeRole,
        coroutineScope: CoroutineScope
    ) {
        val loginUserItemResponse = response.loginUserItemResponse
        // A null item means the login failed. The error code may also be null, and emitLoginError
        // handles that case.
        if (loginUserItemResponse == null) {
            val errorCode = response.loginErrorCodeResponse
            emitLoginError(errorCode)
        } else {
            coroutineScope.launch {
                // clearData must finish before any new value is written, because it is awaited
                // sequentially in this coroutine.
                clearData()
                credencialesRepository.storeLanguage(loginUserItemResponse.token)
                credencialesRepository.storeApiUrl(loginUserItemResponse.refreshToken)
                credencialesRepository.storeUserRole(selectedRole.tenants[0])
                credencialesRepository.storeRefreshToken(selectedRole.distributor)
                credencialesRepository.storeCompanyId(selectedRole.role)
                credencialesRepository.storeUserEmail(selectedRole.userCode)
                // The email is taken from the CLAIM_EMAIL claim decoded out of the returned token,
                // not from the selected role.
                credencialesRepository.storeEmail(
                    JWT(loginUserItemResponse.token).getClaim(LoginUserItemResponse.CLAIM_EMAIL)
                        .asString()
                )
                // Posted only after every store call above has completed.
                liveData.postValue(Event(RoleUseCaseResult.RoleCancelledResult))
            }
        }
    }

    fun emitLoginError(errorCode: Int?) {
        // For example, code 401 becomes "401", while null becomes the fallback text. The analytics
        // message below interpolates the raw value, so it shows "null" in that case.
        val errorCodeString = errorCode?.toString() ?: "No error code provided."
        liveData.postValue(
            Event(RoleUseCaseResult.LoginWithRoleErrorResult(errorCodeString))
        )
        firebaseAnalyticsEventSender.trackEvent(
                "ROLE_CHANGE", "Login error with role with code: $errorCode"
        )
    }
}
