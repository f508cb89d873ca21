/*
 * Routes a mapped push message to one of four handlers. dispatchMessage sends any message with
 * content to handleCommandMessage, and a message with only a notification straight to the
 * notification handler. handleCommandMessage compares the title, then the type, with fixed
 * strings, ignoring case, and the first match wins. The caller's CompletableJob goes to every
 * handler except the user-command one, which receives only the message text.
 */
package com.fenmelor.pic.services.firebaseMessagingService

import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseNotificationHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebasePed360CommandHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseUserCommandHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedHandler
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import notifications.model.RemoteMessageModel

class FirebaseNotificationTypeDecider @Inject constructor(private val firebaseTitleMessagingHandler: FirebaseUserCommandHandler, private val firebasePed360CommandHandler: FirebasePed360CommandHandler, private val firebaseNotificationHandler: FirebaseNotificationHandler, private val firebasePlanningUpdatedHandler: FirebasePlanningUpdatedHandler) {

    companion object {
        private const val TAG = "FIREBASE_NOTIFICATION_DECIDER_TAG"
    }

    /**
     * A null title or type never matches, because the nullable equals returns false when only the
     * receiver is null.
     */
    fun isNotificationCommand(title: String?): Boolean {
        return title.equals("firebase_notification_command", ignoreCase = true)
    }

    fun isPed360Command(title: String?): Boolean {
        return title.equals("firebase_ped360_command", ignoreCase = true)
    }
    fun isPlanningUpdatedCommand(title: String?): Boolean {
        return title.equals("firebase_pw_planning_updated_notification_command", ignoreCase = true)
    }
    fun isFirebaseCommand(title: String?): Boolean {
        return title.equals("firebase command", ignoreCase = true)
    }

    /**
     * Content takes precedence: a message carrying both content and a notification goes through
     * the command checks, not directly to handleNotification.
     */
    fun dispatchMessage(remoteMessage: RemoteMessageModel, job: CompletableJob) {
        if (remoteMessage.hasContent())
            handleCommandMessage(remoteMessage, job)
        else if (remoteMessage.hasNotification()) {
            firebaseNotificationHandler.handleNotification(remoteMessage, job)
        }
    }
    
    /**
     * The title check runs first, so a title of "firebase command" wins even if the type names
     * another command; a null message becomes an empty string.
     */
    fun handleCommandMessage(remoteMessage: RemoteMessageModel, job: CompletableJob) {
        if (isFirebaseCommand(remoteMessage.title))
            firebaseTitleMessagingHandler.handleMessage(remoteMessage.message.orEmpty())
        else if (isPed360Command(remoteMessage.type))
            firebasePed360CommandHandler.manageNotification(job)
        else if (isNotificationCommand(remoteMessage.type)) {
            firebaseNotificationHandler.handleNotification(remoteMessage, job)
        } else if (isPlanningUpdatedCommand(remoteMessage.type)) {
            firebasePlanningUpdatedHandler.handle(remoteMessage, job)
        } else
            AppLogger.logInfo(TAG, "Evento no mappeado")
    }
}
