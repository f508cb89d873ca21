/*
 * Replays push messages that were missed. For a non-empty list, it records the count in analytics
 * and the log. It then shows each user-facing notification whose id is not among the repository's
 * pending ids, shows the first planning-updated message, and passes the first Ped360 command on.
 * Messages are told apart only by their type string, so the planning and Ped360 steps each act at
 * most once per call.
 */
package com.fenmelor.pic.services.firebaseMessagingService.handlers.firebaseNotification

import analytics.AnalyticsTracker
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebasePed360CommandHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedNotification
import com.fenmelor.pic.util.AppLogger
import firebase.notification.FirebaseNotificationBuilder
import javax.inject.Inject
import kotlinx.coroutines.Job
import notifications.model.RemoteMessageModel
import app.repository2.PendingItemRepository

class FirebaseLostNotificationsHandler @Inject constructor(
    private val firebaseNotificationBuilder: FirebaseNotificationBuilder,
    private val firebaseAnalyticsEventSender: AnalyticsTracker,
    private val firebasePed360CommandHandler: FirebasePed360CommandHandler,
    private val firebasePlanningUpdatedNotification: FirebasePlanningUpdatedNotification,
    private val notificationsRepository: PendingItemRepository
) {

    companion object {
        // Command that triggers the Ped360 handling
        private const val FIREBASE_PED360_COMMAND = "firebase_ped360_command"


        // Command sent when the planning has been updated
        private const val FIREBASE_PLANNING_UPDATED_NOTIFICATION_COMMAND = "firebase_pw_planning_updated_notification_command"


        // Command of the notifications that are shown to the user
        private const val FIREBASE_NOTIFICATION_COMMAND = "firebase_notification_command"
    }

    /**
     * The steps run in a fixed order, and the Ped360 step, which launches its own coroutine on
     * job, comes last; an empty list returns before any analytics event is sent.
     */
    suspend fun showLostNotifications(notifications: List<RemoteMessageModel>, job: Job) {
        if (notifications.isEmpty()) {
            return
        }
        logLostNotificationsCount(notifications.size)
        showVisibleNotifications(notifications)
        handlePlanningUpdate(notifications)
        handlePed360Command(notifications, job)
    }

    /**
     * Example: a firebase_notification_command message with id 7 is shown when the pending ids are
     * [3, 5], but skipped when they contain 7 or when its id is null; no other type is ever shown
     * here.
     */
    private fun shouldShowNotification(type: String?, notificationId: Int?, displayedNotificationsId: List<Int>) =
        type == FIREBASE_NOTIFICATION_COMMAND && notificationId != null && !displayedNotificationsId.contains(notificationId)

    private suspend fun showVisibleNotifications(missedFirebaseNotifications: List<RemoteMessageModel>) {
        // A null list, or null entries inside it, count as no pending ids, so every eligible
        // message is shown.
        val displayedNotificationsId = notificationsRepository.getPendingIds()?.filterNotNull() ?: emptyList()
        missedFirebaseNotifications.filter { shouldShowNotification(it.type, it.id, displayedNotificationsId) }.forEach {
            firebaseNotificationBuilder.showNotification(it)
        }
    }

    private fun logLostNotificationsCount(lostNotificationsCount: Int) {
        firebaseAnalyticsEventSender.trackEvent(
            "PUSH_NOTIFICATIONS_PERDIDAS_AX_ACCOUNT", "Comunicacion_Ax_Account: $lostNotificationsCount"
        )
        AppLogger.instance.logVerbose("FirebaseLostNotificationsHandler", String.format("Amount of Lost notifications to show: %1s", lostNotificationsCount.toString()))
    }

    private suspend fun handlePlanningUpdate(notifications: List<RemoteMessageModel>) {
        notifications.firstOrNull { it.type == FIREBASE_PLANNING_UPDATED_NOTIFICATION_COMMAND }?.also {
            firebasePlanningUpdatedNotification.show(it)
        }
    }

    private fun handlePed360Command(notifications: List<RemoteMessageModel>, job: Job) {
        notifications.firstOrNull { it.type == FIREBASE_PED360_COMMAND }?.also {
            firebasePed360CommandHandler.manageNotification(job)
        }
    }

}
