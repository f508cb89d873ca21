/*
 * Receives Firebase Cloud Messaging callbacks for the app. Each incoming RemoteMessage is mapped
 * and handed to the decider together with one SupervisorJob owned by the service, which onDestroy
 * cancels. On a token refresh, the token is sent to the server through
 * credencialesRepository.notiservice on an IO coroutine. Whether it is sent depends on the
 * SetupTel setting, feature flags, a stored PIN and a sent flag. When the flags allow, the token
 * is then saved in preferences.
 */
package com.fenmelor.pic.services.firebaseMessagingService

import com.fenmelor.pic.data.repositories.CredencialesRepository
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import app.backup.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.mapping.RemoteMessageMapper
import app.data2.SharedPreferencesHelper
import app.result.AppPreferences

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }

    @Inject
    lateinit var credencialesRepository: CredencialesRepository

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var remoteMessageMapper: RemoteMessageMapper

    @Inject
    lateinit var firebaseNotificationTypeDecider: FirebaseNotificationTypeDecider

    /**
     * A SupervisorJob, so a failing child does not cancel the other messages sharing it.
     */
    private val job: CompletableJob = SupervisorJob()
    private val logPrefix: String = "(by web): "
    override fun onCreate() {
        // Injection runs before super.onCreate, so the lateinit fields are set before any message
        // or token callback reads them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.logInfo(TAG, "Firebase push notification - From: " + remoteMessage.from)
        try {
            val remoteMessageEntity = remoteMessageMapper.map(remoteMessage)
            // A null mapping result means the message is dropped without logging.
            if (remoteMessageEntity != null) {
                firebaseNotificationTypeDecider.dispatchMessage(remoteMessageEntity, job)
            }
        } catch (ex: Exception) {
            AppLogger.logDebug(TAG, "Firebase Error: " + ex.message)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToServer(token)
    }

    fun sendRegistrationToServer(currentToken: String) {
        if (MyApp.getInstance() == null)
            return

        val setting = MyApp.getInstance().settingsRepository.getSetting("SetupTel")
        // When push is required, nothing is sent until SetupTel holds a value other than "-".
        if (FeatureFlags.isPushRequired() && (setting?.value == null || setting.value == "-"))
            return
        var wasFirebaseTokenSentToNotiservice = sharedPreferencesHelper.isFirebaseTokenSentToNotiservice
        // "0" is returned when no token has been stored, which the skip check below treats like a
        // match.
        val savedToken = AppPreferences.getFirebaseUserToken(MyApp.getInstance(), "0")

        // Without a PIN the token is neither sent nor saved.
        if (credencialesRepository.getPin().isNotEmpty()) {
            // This scope is new on each call and is not tied to the service job, so onDestroy does
            // not cancel it.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                withContext(Dispatchers.IO) {
                    // Don't send again if already sent and the saved token is the current one or the default
                    if (wasFirebaseTokenSentToNotiservice && (savedToken == currentToken || savedToken == "0"))
                        return@withContext
                    val ret = credencialesRepository.notiservice(currentToken)
                    // With push enabled the token is saved even if notiservice returned false.
                    // With only push required, it is saved only on true, e.g. ret=false leaves the
                    // old token stored.
                    if (FeatureFlags.isPushEnabled() || (FeatureFlags.isPushRequired() && ret))
                        AppPreferences.setFirebaseUserToken(MyApp.getInstance(), currentToken)
                }
            }
        }
    }
}
