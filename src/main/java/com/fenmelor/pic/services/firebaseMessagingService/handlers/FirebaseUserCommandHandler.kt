package com.fenmelor.pic.services.firebaseMessagingService.handlers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.FirebaseHelper
import app.data2.SharedPreferencesHelper
import javax.inject.Inject
import app.result.AppPreferences

class FirebaseUserCommandHandler @Inject constructor(
    private val context: Context
) {
    companion object {

        // Command to add all users
        private const val TOPIC_TO_BE_ADDED = "firebase addusers"

        // Command to unsubscribe
        private const val TOPIC_TO_BE_REMOVED = "firebase baja"
    }

    /**
     * Prefix match ignoring case, so "FIREBASE ADDUSERS x" also counts and any text after the
     * command is ignored.
     */
    private fun isAddUsersCommand(messageBody: String): Boolean {
        return messageBody.startsWith(TOPIC_TO_BE_ADDED, ignoreCase = true)
    }

    private fun isUnsubscribeCommand(messageBody: String): Boolean {
        return messageBody.startsWith(TOPIC_TO_BE_REMOVED, ignoreCase = true)
    }

    /**
     * Add-users is checked first. A body that matches neither command is only logged.
     */
    fun handleMessage(messageBody: String) {
        AppLogger.instance.logVerbose("FirebaseLogTag", "Firebase push notification - Message body: $messageBody")
        if (isAddUsersCommand(messageBody)) {
            addUserTopic()
        } else if (isUnsubscribeCommand(messageBody)) {
            unsubscribeUser()
        }
    }

    /**
     * Logic to add a user to a topic
     */
    private fun addUserTopic() {
        AppLogger.instance.logVerbose("FirebaseLogTag", "Add users logic initialized")
        FirebaseHelper.pushUserDataNow(context)
    }

    /**
     *  Logic to unsubscribe user from a topic
     */
    private fun unsubscribeUser() {
        AppLogger.instance.logVerbose("FirebaseLogTag", "Unsubscribe user logic initialized")

        // Unsubscribe from the given topic
        FirebaseHelper.unsubscribeFromTopic2("all")

        // Cancel the subscription to the user's own topic
        val userTopic = MyApp.getInstance().sessionManager.userTopic
        // Skips a null or empty topic, which is the value stored further down once the user
        // unsubscribes.
        if (userTopic != null && userTopic.isNotEmpty()) {
            FirebaseHelper.unsubscribeFromTopic2(userTopic)
        }

        // From here on, local user state is wiped: preferences, session, license, user topic,
        // polling flag and database version info.
        val sharedPreferencesHelper = SharedPreferencesHelper(MyApp.getInstance())
        sharedPreferencesHelper.clear()

        // Resets user session to default
        MyApp.resetSession(false)
        MyApp.getInstance().clearLicense(MyApp.getInstance().clienteRepository)
        // Clean up user topic
        MyApp.getInstance().sessionManager.setUserTopic("")
        MyApp.pollingActive = false
        AppPreferences.setDatabaseVersionInfo(context, "")
        // Broadcast the unsubscription so registered receivers can react to it
        val intent = Intent("com.fenmelor.pic.MyFirebaseMessagingService_Baja_BROADCAST")
            .putExtra("com.fenmelor.pic.MyFirebaseMessagingService_STATUS", true)
        // A local broadcast reaches only receivers registered inside this app process.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent)
    }

}
