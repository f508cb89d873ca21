/*
 * Schedules and cancels WorkManager background work: a one-time token refresh job and a periodic
 * rewards transactions job, each tagged so it can be looked up and cancelled. The check methods
 * launch a new IO coroutine, wait on the WorkInfo list for the job's tag, and enqueue only when no
 * work under that tag is running or enqueued. The refresh delay is worked out from an expiration
 * timestamp read from preferences. getPendingIntentFlags picks PendingIntent flags by platform
 * version.
 */
package com.fenmelor.pic.util

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fenmelor.pic.job.RefreshTokenJob
import com.fenmelor.pic.job.RewardsTransactionsJob
import com.fenmelor.pic.model.MyApp
import jobs.scheduling.LostNotificationsScheduler
import jobs.scheduling.WorkScheduler
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object JobUtils {
    /**
     * Held once for the object's lifetime; initJobs only forwards the context to its schedule
     * call.
     */
    private val workScheduler: WorkScheduler = LostNotificationsScheduler()

    fun initJobs(context: Context) {
        workScheduler.schedule(context)
    }

    /** Home's start: makes sure the token refresh is scheduled. */
    fun scheduleJobs(context: Context) {
        checkRefreshTokenJob(context)
    }

    /** Home's rewards card: makes sure the 30-minute rewards transactions download is scheduled. */
    fun scheduleRewardsJobs(context: Context) {
        checkRewardsTransactionsJob(context)
    }

    fun checkRefreshTokenJob(context: Context) {
        // Each call builds its own scope that nothing keeps or cancels, so the work outlives the
        // caller and the method returns before the check finishes.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            withContext(Dispatchers.IO) {
                val workManager = WorkManager.getInstance(context)
                val workInfos = workManager.getWorkInfosByTag("refreshTokenWork")
                try {
                    // any running or enqueued work listed under the tag decides
                    var refreshTokenIsRunning = false
                    // get() blocks this IO thread until WorkManager answers, and any failure only
                    // prints and schedules nothing. An empty list leaves the flag false, so a
                    // refresh is scheduled.
                    for (workInfo in workInfos.get()) {
                        val state = workInfo.state
                        refreshTokenIsRunning = refreshTokenIsRunning ||
                            state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
                    }
                    if (!refreshTokenIsRunning) {
                        scheduleRefreshToken(context)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    suspend fun scheduleRefreshToken(context: Context) {
        val workManager = WorkManager.getInstance(context)
        // An empty value returns before anything is enqueued. If parsing fails, the request is
        // still enqueued with no delay.
        val expirationDate = MyApp.getInstance().preferencesService.fetchNewPin()
        var refreshInitialDelay: Long = 0
        try {
            if (expirationDate.isEmpty()) {
                return
            }
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            format.timeZone = TimeZone.getTimeZone("UTC")

            val refreshDate = Calendar.getInstance()
            // Only the text before the first dot is parsed, which drops fractional seconds and
            // anything after them. The result is read as UTC.
            refreshDate.time = format.parse(expirationDate.split(".")[0])
            val now = Calendar.getInstance()
            val diff = refreshDate.timeInMillis - now.timeInMillis
            // Integer division waits a third of the minutes left. For example, 90 minutes left
            // gives 30, and 359 seconds left gives 5 minutes and then 1. An expiration already
            // passed gives zero or less.
            refreshInitialDelay = diff / 1000 / 60 / 3
            AppLogger.logVerbose("JobUtils", "nextRefreshMinutes: $refreshInitialDelay")
        } catch (ex: Exception) {
            // an unparsable date keeps the initial delay at 0
        }
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val refreshTokenRequest = OneTimeWorkRequestBuilder<RefreshTokenJob>()
            .setConstraints(constraints)
            .setInitialDelay(refreshInitialDelay, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
            .addTag("refreshTokenWork")
            .build()
        // REPLACE cancels any pending refresh under this unique name. So a direct call always
        // reschedules, unlike checkRefreshTokenJob. The unique name matches the tag, which the
        // check and cancel methods use.
        workManager.enqueueUniqueWork(
            "refreshTokenWork",
            ExistingWorkPolicy.REPLACE,
            refreshTokenRequest
        )
    }

    fun cancelRefreshTokenJob(context: Context) {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            withContext(Dispatchers.IO) {
                try {
                    // Cancelling by tag also reaches the unique work, because scheduleRefreshToken
                    // adds the same tag.
                    WorkManager.getInstance(context).cancelAllWorkByTag("refreshTokenWork")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    fun checkRewardsTransactionsJob(context: Context) {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            withContext(Dispatchers.IO) {
                val workManager = WorkManager.getInstance(context)
                val workInfos = workManager.getWorkInfosByTag("rewardsTransactionsWork")
                try {
                    // any running or enqueued work listed under the tag decides
                    var refreshTokenIsRunning = false
                    // Same check as for the refresh job. A failed or empty lookup behaves the same
                    // way here.
                    for (workInfo in workInfos.get()) {
                        val state = workInfo.state
                        refreshTokenIsRunning = refreshTokenIsRunning ||
                            state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
                    }
                    if (!refreshTokenIsRunning) {
                        enqueueRewardsTransactionsWork(context)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private suspend fun enqueueRewardsTransactionsWork(context: Context) {
        // This is a plain enqueue, not unique work. The tag check in checkRewardsTransactionsJob
        // is the only thing here that stops duplicate periodic jobs. The first run waits 30
        // minutes, then repeats every 30 minutes while a network is connected.
        WorkManager.getInstance(context).enqueue(
            PeriodicWorkRequestBuilder<RewardsTransactionsJob>(Duration.ofMinutes(30))
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(30, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
                .addTag("rewardsTransactionsWork")
                .build()
        )
    }

    fun cancelRewardsTransactionsJob(context: Context) {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            withContext(Dispatchers.IO) {
                try {
                    WorkManager.getInstance(context).cancelAllWorkByTag("rewardsTransactionsWork")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * On S and later this returns only FLAG_IMMUTABLE, whatever isReadOnly is. Below S, false
     * gives UPDATE_CURRENT, which keeps a matching existing intent and replaces its extras. True
     * gives CANCEL_CURRENT, which cancels a matching intent before a new one is made.
     */
    fun getPendingIntentFlags(isReadOnly: Boolean): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else if (!isReadOnly) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }
    }
}
