/*
 * A WorkManager coroutine worker asks the credentials repository to refresh the token, and on a
 * true result schedules the next refresh through JobUtils and succeeds. A false result or any
 * exception returns retry, so WorkManager runs the worker again under its backoff policy.
 */
package com.fenmelor.pic.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenmelor.pic.data.repositories.CredencialesRepository
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.JobUtils

class RefreshTokenJob(
    private val context: Context,
    private val workerParams: WorkerParameters,
    private val authRepository: CredencialesRepository) : CoroutineWorker(context, workerParams) {


    override suspend fun doWork(): Result {
        try {

            AppLogger.instance.logVerbose(
                "RefreshTokenJob",
                "doWork")

            val refresState = authRepository.refreshToken()

            // A false result skips scheduling the next refresh.
            if(!refresState) {

                AppLogger.instance.logVerbose(
                    "RefreshTokenJob",
                    "Refreshed token ERROR")

                return Result.retry()
            }

            AppLogger.instance.logVerbose(
                "RefreshTokenJob",
                "Refreshed token OK"
            )

            // This runs only after a refresh succeeded, so each success sets up the next run. An
            // exception thrown here still leads to retry.
            JobUtils.scheduleRefreshToken(context)

            return Result.success()

        } catch (e: Exception) {
            e.printStackTrace()

            AppLogger.instance.logErrorWithException(
                "RefreshTokenJob",
                "Refreshed token ERROR",
                e
            )

            return Result.retry()
        }
    }
}
