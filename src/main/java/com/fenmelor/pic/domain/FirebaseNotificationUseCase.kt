/*
 * Processes incoming push messages in two flows, chosen by the ModelJobState variant, and runs
 * each flow as a coroutine on the caller's dispatcher and job. Both flows first ask the
 * pending-item repository whether the message id is new, and only log when it is not. A started
 * model is tracked and shown, its id is saved, later pending items are fetched and shown, and then
 * jobs are scheduled. A stopped model is saved, tracked and shown as a planning update. The
 * repository is the shared record of seen ids that both flows read and write.
 */
package com.fenmelor.pic.domain

import analytics.AnalyticsTracker
import android.content.Context
import com.fenmelor.pic.services.firebaseMessagingService.handlers.firebaseNotification.FirebaseLostNotificationsHandler
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedNotification
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.JobUtils
import event.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notifications.model.RemoteMessageModel
import firebase.notification.FirebaseNotificationBuilder
import app.repository2.PendingItemRepository
import javax.inject.Inject

class FirebaseNotificationUseCase @Inject constructor(
    private val notificationsRepository: PendingItemRepository,
    private val firebaseNotificationBuilder: FirebaseNotificationBuilder,
    private val firebaseLostNotificationsHandler: FirebaseLostNotificationsHandler,
    private val firebaseAnalyticsEventSender: AnalyticsTracker,
    private val context: Context,
    private val firebasePlanningUpdatedNotification: FirebasePlanningUpdatedNotification
) : LiveUseCase<ModelJobState, Event<Any>>() {

    /**
     * Returns as soon as a coroutine has been launched, so callers never wait for the repository
     * or the notification work.
     */
    override fun execute(parameters: ModelJobState) {
        when (parameters) {
            is ModelJobState.ModelStarted -> onNotificationReceived(
                parameters.model,
                parameters.dispatcher,
                parameters.job
            )
            is ModelJobState.ModelStopped -> onPlanningNotificationReceived(
                parameters.model,
                parameters.dispatcher,
                parameters.job
            )
        }
    }

    /**
     * A null id returns before any logging or fetching. Otherwise the items after that id are
     * shown bound to the given job, and then the same list is saved. Only a null result from the
     * repository counts as having nothing to recover. An empty list is still passed to the handler
     * and to the save call.
     */
    private suspend fun getLostNotifications(id: Int?, job: Job) {
        id ?: return
        AppLogger.logVerbose("FirebaseNotificationUseCase", String.format("Start request for lost pushes from ID: %1s", id))

        // Null entries are dropped, so the handler and savePendingItems receive only non-null
        // items.
        val result = notificationsRepository.getPendingItemsFromId(id)?.filterNotNull()?.toMutableList()

        if (result != null) {
            firebaseLostNotificationsHandler.showLostNotifications(result, job)
            notificationsRepository.savePendingItems(result)
        } else {
            AppLogger.logInfo("FirebaseNotificationUseCase", "There is no lost pushes")
        }
    }

    private fun onNotificationReceived(model: RemoteMessageModel, dispatcher: CoroutineDispatcher, job: Job) {
        // Adding the job to the context makes the launched coroutine its child, so cancelling that
        // job stops this flow partway.
        CoroutineScope(dispatcher + job).launch {
            val isNew = notificationsRepository.isPendingItemNew(model.id)

            // The order matters. The notification is shown and its id saved before
            // lost items are fetched for its id. The watchdog is scheduled only if all of that
            // finishes without throwing.
            if (isNew) {
                showNotification(model)
                saveNotification(model)
                getLostNotifications(model.id, job)
                scheduleWatchdog()
            } else {
                AppLogger.logVerbose(
                    "FirebaseNotificationUseCase", String.format(
                        "The notification received has an existing id registered: %1s",
                        model.id.toString()
                    )
                )

                return@launch
            }
        }
    }

    private fun onPlanningNotificationReceived(model: RemoteMessageModel, dispatcher: CoroutineDispatcher, job: Job) {
        CoroutineScope(dispatcher + job).launch {
            val isNew = notificationsRepository.isPendingItemNew(model.id)

            if (isNew) {
                // Here the id is saved before anything is shown, so a failure in tracking or
                // showing still leaves the id recorded and a repeat message is skipped.
                saveNotification(model)
                sendAxAccountEvent()
                firebasePlanningUpdatedNotification.show(model)
            } else {
                AppLogger.logVerbose(
                    "FirebaseNotificationUseCase", String.format(
                        "The notification received has an existing id registered: %1s",
                        model.id.toString()
                    )
                )
                return@launch
            }
        }
    }

    private fun scheduleWatchdog() {
        AppLogger.logVerbose("FirebaseNotificationUseCase", "Schedule watchdog for notifications")
        JobUtils.initJobs(context)
    }

    /**
     * A null id saves nothing and only logs an error. Callers carry on either way.
     */
    private suspend fun saveNotification(model: RemoteMessageModel) {
        if (model.id != null) {
            notificationsRepository.savePendingItem(model.id)
        } else {
            AppLogger.logError("FirebaseNotificationUseCase", "There is no ID to save.")
        }
    }

    private fun sendAxAccountEvent() {
        firebaseAnalyticsEventSender.trackEvent("PUSH_NOTIFICATION_AX_ACCOUNT", "Comunicacion_Ax_Account")
    }

    private fun showNotification(model: RemoteMessageModel) {
        // The event is tracked before the builder runs, so it is recorded even when building the
        // notification throws.
        sendAxAccountEvent()
        firebaseNotificationBuilder.showNotification(model)
    }

}
