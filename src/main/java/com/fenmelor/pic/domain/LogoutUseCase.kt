/*
 * Ends the user's session through one of three flows that execute picks from the ScopedDispatcher
 * subtype. Each flow first sets LoggedOutState on liveData, then runs a suspend body inside the
 * caller's coroutine scope on its dispatcher and posts the outcome as an Event of SessionState.
 * ConfirmLogout and Logout both call the server through logoutService. ConfirmLogout then
 * overwrites selected stored credentials, while Logout wipes the session through clearData.
 * LogoutKeepData makes no network call: it saves two preference flags and the current email, runs
 * clearData, and writes the email back as the device key.
 */
package com.fenmelor.pic.domain

import event.Event
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.adapter.login.LogoutResponse
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.services.AxumAccountsServiceLogin
import com.fenmelor.pic.util.AppLogger
import app.data.LazyDataCache
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteRepository
import app.repository2.LoginRepository
import app.result.AppPreferences
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class LogoutUseCase @Inject constructor(
    private val credencialesRepository: LoginRepository,
    private val otherDataRepository: AppPreferencesRepository,
    private val clientRepository: ClienteRepository,
    private val axPicService: AxPicService,
    private val axumAccountsServiceLogin: AxumAccountsServiceLogin,
    private val cacheCtrl: LazyDataCache,
) : BaseUseCase<ScopedDispatcher, Event<SessionState>>() {
    /**
     * Both flags, the api url and the email are read before anything is overwritten, because the
     * conditional clears below depend on them. For example, with isUpdateRequired true the role
     * and company id are also overwritten, and FlagsResult(isNotificationsEnabled, true) is
     * posted.
     */
    private suspend fun changeUser() {
        try {
            val response = logoutService()
            AppLogger.logVerbose(TAG, "Logout code response: " + response.code())
            // A 401 is handled the same as success, so local data is reset even when the server
            // rejects the session id.
            if (response.isSuccessful || response.code() == 401) {
                val isNotificationsEnabled = otherDataRepository.isNotificationsEnabled()
                val isUpdateRequired = otherDataRepository.isUpdateRequired()
                val accountName = credencialesRepository.getApiUrl()
                val npsEmail = credencialesRepository.getEmail()
                credencialesRepository.storeLanguage(LOGGED_OUT)
                credencialesRepository.storeUserEmail(LOGGED_OUT)
                cacheCtrl.updateCache(null)

                if (accountName.isNotEmpty()) {
                    credencialesRepository.storeOrganizationId(LOGGED_OUT)
                }
                if (npsEmail.isNotEmpty()) {
                    credencialesRepository.storePin(LOGGED_OUT)
                }
                if (isUpdateRequired) {
                    credencialesRepository.storeUserRole(LOGGED_OUT)
                    credencialesRepository.storeCompanyId(LOGGED_OUT)
                }
                liveData.postValue(Event(
                    SessionState.FlagsResult(
                        isNotificationsEnabled, isUpdateRequired,
                    ),
                ))
            } else {
                // Any other HTTP status reports the response message through UserNameResult
                // instead of resetting anything.
                liveData.postValue(Event(SessionState.UserNameResult(response.message())))
            }
        } catch (ex: ConnectException) {
            liveData.postValue(Event(SessionState.UserNameResult(ex.message)))
        } catch (ex: Exception) {
            liveData.postValue(Event(SessionState.UserNameResult(ex.message)))
        }
    }

    /**
     * Erases the data related to the current session and DB that is being used.
     * */
    private suspend fun clearData() {
        // Clears process-wide MyApp state as well as preferences and the database version info. A
        // caller that needs values to survive must read them before calling this, as
        // logoutKeepData does.
        otherDataRepository.refreshData()
        MyApp.resetSession(false)
        MyApp.instance.clearLicense(clientRepository)
        MyApp.instance.sessionManager.storeSessionToken("")
        MyApp.pollingActive = false
        AppPreferences.setDatabaseVersionInfo(MyApp.instance, "")
    }

    /**
     * Each branch sets its state synchronously on the calling thread and then hands the work to a
     * coroutine, so execute returns before the logout finishes.
     */
    override fun execute(parameters: ScopedDispatcher) {
        when (parameters) {
            is ScopedDispatcher.ConfirmLogout -> changeUser(parameters)
            is ScopedDispatcher.Logout -> logout(parameters)
            is ScopedDispatcher.LogoutKeepData -> logoutKeepData(parameters)
        }
    }

    private suspend fun logout() {
        try {
            val response = logoutService()
            AppLogger.logVerbose(TAG, "Logout code response: " + response.code())
            // On success or 401 the full clearData runs before EmptyState is posted, so observers
            // only see EmptyState after the session token and license are gone.
            if (response.isSuccessful || response.code() == 401) {
                clearData()
                liveData.postValue(Event(SessionState.EmptyState))
            } else {
                liveData.postValue(Event(SessionState.ErrorMessageState(response.message())))
            }
        } catch (ex: ConnectException) {
            liveData.postValue(Event(SessionState.ErrorMessageState(ex.message)))
        } catch (ex: Exception) {
            liveData.postValue(Event(SessionState.ErrorMessageState(ex.message)))
        }
    }

    /**
     * Logs the user out but keeps the user email and the menu flags, which are stored again
     * after the data is cleared and sent back with the resulting state.
     * */
    private suspend fun logoutKeepData() {
        try {
            val userEmail: String? = MyApp.instance.sessionManager.currentUserEmail()

            // Read before clearData() so these values survive it
            val isNotificationsEnabled = otherDataRepository.isNotificationsEnabled()
            val isUpdateRequired = otherDataRepository.isUpdateRequired()
            clearData()
            // If currentUserEmail returned null, the !! throws after clearData has already run.
            // The generic catch then posts LoadingState, and no device key is saved.
            otherDataRepository.saveDeviceKey(userEmail!!)

            liveData.postValue(Event(
                SessionState.UserPermissionsState(
                    userEmail!!,
                    isNotificationsEnabled, isUpdateRequired,
                ),
            ))
        } catch (ex: ConnectException) {
            // Failures here post LoadingState rather than an error message, unlike the other two
            // flows.
            liveData.postValue(Event(SessionState.LoadingState))
        } catch (ex: Exception) {
            liveData.postValue(Event(SessionState.LoadingState))
        }
    }

    private fun changeUser(parameters: ScopedDispatcher.ConfirmLogout) {
        // value is set directly because this runs on the caller's thread. Results from the
        // coroutine use postValue because they are produced on parameters.dispatcher.
        liveData.value = Event(SessionState.LoggedOutState)
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                changeUser()
            }
        }
    }

    private fun logout(parameters: ScopedDispatcher.Logout) {
        liveData.value = Event(SessionState.LoggedOutState)
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                logout()
            }
        }
    }

    private fun logoutKeepData(parameters: ScopedDispatcher.LogoutKeepData) {
        liveData.value = Event(SessionState.LoggedOutState)
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                logoutKeepData()
            }
        }
    }

    private suspend fun logoutService(): Response<LogoutResponse> {
        val email: String? = credencialesRepository.getSessionId()
        // The endpoint depends on isUpdateRequired. When it is true the call goes to
        // axumAccountsServiceLogin, otherwise to axPicService.
        return if (otherDataRepository.isUpdateRequired()) {
            // The session id is wrapped in double quotes, so abc is sent as "abc". A null id
            // becomes the quoted text "null" through the string template.
            axumAccountsServiceLogin.logout("\"$email\"")
        } else {
            axPicService.logout("\"$email\"")
        }
    }

    companion object {
        private const val TAG = "LogoutUseCase"
        private const val LOGGED_OUT = ""
    }
}
