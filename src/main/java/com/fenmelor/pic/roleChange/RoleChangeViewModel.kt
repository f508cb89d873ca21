/*
 * Turns the fragment's requests into states for RoleChangeUseCase and SettingsUseCase and hands
 * their LiveData back to the fragment. Every request carries a private Default-dispatcher scope
 * whose SupervisorJob is cancelled in onCleared. selectRole chooses between keeping data and
 * logging in with credentials, based on the isCalledFromHome argument. selectDistributorIndex
 * computes the spinner position. A set of getters reads the repositories on each access for the
 * fragment's license and navigation steps.
 */
package com.fenmelor.pic.roleChange

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import com.fenmelor.pic.domain.BooleanFlagState
import com.fenmelor.pic.domain.RoleChangeUseCase
import com.fenmelor.pic.domain.RoleSelectionState
import com.fenmelor.pic.domain.RoleUseCaseResult
import com.fenmelor.pic.domain.ScopedFlagState
import com.fenmelor.pic.domain.SettingsUseCase
import com.fenmelor.pic.model.EmployeeRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository
import resource.Resource
import javax.inject.Inject

class RoleChangeViewModel @Inject constructor(
    private val useCase: RoleChangeUseCase,
    private val settingsUseCase: SettingsUseCase,
    private val credencialesRepository: LoginRepository,
    private val settingRepository: SettingRepository,
    private val otherDataRepository: AppPreferencesRepository) : CoroutineViewModel() {
    private val viewModelJob = SupervisorJob()
    /**
     * Work launched through this scope stops when onCleared cancels viewModelJob. The
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Default + viewModelJob)

    /**
     * The use case's own LiveData is exposed directly, so every process call can publish to
     * roleEvents.
     */
    private val roleEventSource = useCase.liveData
    val roleEvents: LiveData<Resource<RoleUseCaseResult>> = roleEventSource
    private val settingsEventSource = settingsUseCase.liveData
    private val selectedRoleIndexData = MutableLiveData<Int>()
    val selectedRoleIndex: LiveData<Int>
        get() = selectedRoleIndexData

    val settingsEvents: LiveData<Resource<BooleanFlagState>> get() = settingsEventSource

    fun shouldKeepData(args: Bundle?): Boolean {
        // Missing arguments count as false, which leads to a credentials login.
        val isCalledFromHome = args?.let { RoleChangeFragmentArgs.fromBundle(it).isCalledFromHome } ?: false
        return isCalledFromHome
    }

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    fun selectDistributorIndex(dataList: List<EmployeeRole>) {
        // Takes the first role whose distributor equals the stored user name. For [A, B] with B
        // matching the position is 1, and no match or an empty list gives 0.
        val distributor = dataList.find { it.distributor == credencialesRepository.getUserName() }
        val position = if (distributor != null) dataList.indexOf(distributor) else 0
        // Setting value directly requires the main thread, and showRoles calls this from there.
        selectedRoleIndexData.value = position
    }

    fun requestNoRoleSelection() {
        useCase.process(RoleSelectionState.Idle)
    }

    /**
     * Email and password come from the fragment arguments under "email" and "password", and
     * missing keys become empty strings.
     */
    fun requestLoginWithCredentials(item: EmployeeRole, args: Bundle?) {
        useCase.process(
            RoleSelectionState.CredentialsSubmitted(
                coroutineScope = viewModelScope,
                selectedRole = item,
                email = args?.getString("email").orEmpty(),
                pass = args?.getString("password").orEmpty()
            )
        )
    }

    fun requestKeepDataRole(item: EmployeeRole) {
        useCase.process(
            RoleSelectionState
                .RoleSelected(viewModelScope, item)
        )
    }

    /**
     * Each getter queries its repository on every access and caches nothing.
     */
    val userEmail
        get() = otherDataRepository.getAppVersion()
    val userName
        get() = credencialesRepository.getPin()
    val userPassword
        get() = credencialesRepository.getLanguage()
    val deviceToken
        get() = credencialesRepository.getCompanyId()
    val roleFilter
        get() = credencialesRepository.getRefreshToken()
    /**
     * Falls back to "-" when the SetupTel setting is absent.
     */
    val setupTel get() = settingRepository.getSetting("SetupTel")?.value ?: "-"

    fun requestSettingsDownload() {
        settingsUseCase.execute(
            ScopedFlagState.WithFlag(viewModelScope, Dispatchers.Default, true)
        )
    }

    fun requestDataReset() {
        useCase.process(
            RoleSelectionState
            .Started(viewModelScope))
    }

    fun selectRole(item: EmployeeRole?, args: Bundle?) {
        // A null item sends the Idle state. Otherwise isCalledFromHome picks the keep-data path or
        // the credentials path.
        if (item != null) {
            val shouldKeepData = shouldKeepData(args)
            when {
                shouldKeepData -> {
                    requestKeepDataRole(item)
                }
                else -> {
                    requestLoginWithCredentials(item, args)
                }
            }
        } else {
            requestNoRoleSelection()
        }
    }

    fun setLastUserLogged(lastUserLogged: String) {
        // Fire-and-forget write on the Default scope, and the caller does not wait for it.
        this.viewModelScope.launch {
            otherDataRepository.saveDeviceKey(lastUserLogged)
        }
    }

}
