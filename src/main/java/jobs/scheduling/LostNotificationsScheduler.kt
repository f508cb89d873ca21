/*
 * Registers LostNotificationsJob with WorkManager as periodic work every 40 minutes that runs only
 * while a network connection is available.
 */
package jobs.scheduling

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.fenmelor.pic.job.LostNotificationsJob
import com.fenmelor.pic.util.AppLogger

import java.util.concurrent.TimeUnit

class LostNotificationsScheduler: WorkScheduler {

    override fun schedule(context: Context) {
        val creationIntervalInMinutes = 40L

        // Failed runs retry with linear backoff: 10 minutes, then 20, then 30, and so on.
        val backoffTimeInMinutes = 10L

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The initial delay equals the interval, so the first run comes at least 40 minutes after
        // scheduling.
        val periodicRequest = PeriodicWorkRequestBuilder<LostNotificationsJob>(
            creationIntervalInMinutes, TimeUnit.MINUTES
        )
            .setConstraints(constraints)
            .setInitialDelay(creationIntervalInMinutes, TimeUnit.MINUTES)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                backoffTimeInMinutes, TimeUnit.MINUTES
            )
            .addTag("lost_notification_scheduler")
            .build()

        // Enqueued as unique work with REPLACE, so a repeated schedule call replaces the pending
        // request and restarts its delay instead of adding a second one.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                "lost_notification_scheduler",
                ExistingPeriodicWorkPolicy.REPLACE,
                periodicRequest
            )

        AppLogger.logVerbose("LOST_NOTIFICATION_SCHEDULER", "Work scheduled.")
    }

    companion object {

    }
}
