/*
 * A WorkManager coroutine worker reads pending items from a repository, hands them to a handler
 * that shows them as notifications, then saves the same list back. The work runs in a coroutine on
 * a private scope built from Dispatchers.Default and this class's Job, and doWork awaits it. An
 * exception from the read, the handler or the save therefore reaches the catch and yields failure;
 * otherwise the worker returns success.
 */
package com.fenmelor.pic.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository2.PendingItemRepository
import com.fenmelor.pic.services.firebaseMessagingService.handlers.firebaseNotification.FirebaseLostNotificationsHandler
import com.fenmelor.pic.util.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LostNotificationsJob(
    private val context: Context,
    private val workerParams: WorkerParameters,
    private val notificationsRepository: PendingItemRepository,
    private val lostNotificationsHandler: FirebaseLostNotificationsHandler
) : CoroutineWorker(
    context,
    workerParams
) {
    companion object {
        private const val LOST_NOTIFICATIONS_JOB_TAG = "LOST_NOTIFICATIONS_JOB"
    }

    override suspend fun doWork(): Result {
        try {
            AppLogger.instance.logInfo(LOST_NOTIFICATIONS_JOB_TAG, "Lost notifications job started")

            // The coroutine runs on this class's own scope, and doWork waits for it. The catch
            // below covers the reads and saves inside it.
            scope.async {
                val lostNotifications = notificationsRepository.getPendingItems()

                // A null result skips both showing and saving, and the worker still reports
                // success.
                if (lostNotifications != null) {
                    // The handler receives the same Job that the private scope is built on.
                    lostNotificationsHandler.showLostNotifications(lostNotifications, job)

                    notificationsRepository.savePendingItems(lostNotifications)
                }

                AppLogger.instance.logInfo(LOST_NOTIFICATIONS_JOB_TAG,
                    "Coroutine launched.")

            }.await()

        } catch (e: Exception) {
            AppLogger.instance.logDebug(LOST_NOTIFICATIONS_JOB_TAG,
                "Exception while retrieving lost notifications. Message:  + ${e.message}")

            // Failure, unlike retry, means WorkManager does not run this work again.
            return Result.failure()
        }

        AppLogger.instance.logInfo(LOST_NOTIFICATIONS_JOB_TAG,
            "Job successful.")

        return Result.success()
    }

    private val job = Job()
    private val dispatcher = Dispatchers.Default
    /**
     * These fields are initialized when the worker is constructed, so the scope already exists
     * when doWork runs.
     */
    private val scope = CoroutineScope(dispatcher + job)
}
