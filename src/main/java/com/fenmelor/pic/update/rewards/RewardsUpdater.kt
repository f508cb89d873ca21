/*
 * Downloads rewards points data in two steps, transactions first and then balance, and reports
 * progress to the caller through an UpdateCallback. Each step fetches a response, checks its
 * status and body, then clears the local store and writes the new data between the start, success
 * and finish marks of updaterUtils. Both steps write the shared resultCode and message fields, and
 * download returns whatever those fields hold after the last step that ran. Either step is skipped
 * and reported as success when MyApp.getActivityCount() is non-zero.
 */
package com.fenmelor.pic.update.rewards

import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.update.UpdateFragment.AvanceState
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import app.result.UpdateResult
import app.rewards.repo.RewardsTransactionDataSource
import app.rewards.repository2.RewardsTransactionRepository
import updaterutils.UpdaterUtils

class RewardsUpdater @Inject constructor(
    private val rewardsTransactionSource: RewardsTransactionRepository,
    private val rewardsBalanceSource: RewardsTransactionDataSource,
    private val updaterUtils: UpdaterUtils,
) : RewardsDownloader {

    /**
     * Holds 1 for success and 0 for failure, and is overwritten by whichever step ran last.
     */
    var resultCode = 0
    /**
     * Nothing here clears this on success, so it keeps the text of the most recent failure.
     */
    var message = ""

    override suspend fun download(listener: UpdateCallback): UpdateResult {
        // The balance step runs only when the transactions step reports code 1, so a failed
        // transactions step leaves its own code and message in the result.
        if (downloadTransactions(listener).code == 1) {
            downloadBalance(listener)
        }
        return UpdateResult(resultCode, message)
    }

    suspend fun downloadBalance(listener: UpdateCallback): UpdateResult {
        val activityCount = MyApp.getActivityCount()
        // A non-zero count returns code 1 without fetching or storing anything.
        if (activityCount != 0) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }
        val avanceState = AvanceState().apply {
            this.message = "Recibiendo datos Balance de puntos"
            this.avance = 0
            this.total = 0
        }
        listener.onProgress(avanceState)

        try {
            val result = rewardsBalanceSource.fetchRewardBalanceResponse()
            if (!result.isSuccessful) {
                resultCode = 0
                // With message "Not Found" and code 404 this gives "Balance de puntosNot Found -
                // Code: 404", and with an empty message it gives "Balance de puntos Code: 404".
                message = "Balance de puntos" +
                        (if (!result.message().isNullOrEmpty()) "${result.message()} -" else "") +
                        " Code: ${result.code()}"
                return UpdateResult(resultCode, message)
            }

            // Anything thrown here or by the fetch is caught by the outer handler and recorded as
            // a failure.
            updaterUtils.checkContentLength(
                result.headers()["Content-Length"],
                "Balance de puntos",
                avanceState,
                listener
            )

            val body = result.body()
            if (body == null) {
                resultCode = 0
                message = "Balance de puntos result = null"
                return UpdateResult(resultCode, message)
            }

            // The total is fixed at 100, so avance is reported as a percentage.
            val totalRow = 100
            avanceState.total = totalRow
            avanceState.avance = 0
            listener.onProgress(avanceState)

            try {
                updaterUtils.markStarted(true)
                // Existing balance data is cleared before the new body is saved, so a failure in
                // the save can leave the store empty.
                rewardsBalanceSource.refreshData()
                rewardsBalanceSource.saveRewardBalance(body)
                avanceState.avance = 100
                listener.onProgress(avanceState)
                updaterUtils.markSucceeded(true)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.logErrorWithException("ERROR_UPDATE", e.message.orEmpty(), e)
                e.printStackTrace()
                resultCode = 0
                // A null exception message gives the text "Balance de puntosnull".
                message = "Balance de puntos${e.message}"
            } finally {
                // Runs whether storing succeeded or threw, so every markStarted here is followed
                // by markFinished.
                updaterUtils.markFinished(true)
            }
        } catch (e: Exception) {
            AppLogger.logErrorWithException("ERROR_UPDATE", e.message.orEmpty(), e)
            resultCode = 0
            message = "Balance de puntos${e.message}"
        }

        return UpdateResult(resultCode, message)
    }

    /**
     * Uses the same sequence as downloadBalance, but inserts one row per item and updates progress
     * after each insert.
     */
    suspend fun downloadTransactions(listener: UpdateCallback): UpdateResult {
        val activityCount = MyApp.getActivityCount()
        if (activityCount != 0) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }
        val avanceState = AvanceState().apply {
            this.message = "Recibiendo datos Movimientos de puntos"
            this.avance = 0
            this.total = 0
        }
        listener.onProgress(avanceState)

        try {
            val result = rewardsTransactionSource.fetchTransactions()
            if (!result.isSuccessful) {
                resultCode = 0
                message = "Movimientos de puntos" +
                        (if (!result.message().isNullOrEmpty()) "${result.message()} -" else "") +
                        " Code: ${result.code()}"
                return UpdateResult(resultCode, message)
            }

            updaterUtils.checkContentLength(
                result.headers()["Content-Length"],
                "Movimientos de puntos",
                avanceState,
                listener
            )

            val body = result.body()
            if (body == null) {
                resultCode = 0
                message = "Movimientos de puntos result = null"
                return UpdateResult(resultCode, message)
            }

            val totalRow = 100
            avanceState.total = totalRow
            avanceState.avance = 0
            listener.onProgress(avanceState)

            try {
                updaterUtils.markStarted(true)
                rewardsTransactionSource.refreshData()
                val totalItems = body.size
                for ((index, transaction) in body.withIndex()) {
                    rewardsTransactionSource.insertTransaction(transaction)
                    // Integer division: with 3 items, progress goes 33, 66, 100. An empty list
                    // never enters the loop, so this division is never done with zero.
                    avanceState.avance = (index + 1) * 100 / totalItems
                    listener.onProgress(avanceState)
                }
                updaterUtils.markSucceeded(true)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.logErrorWithException("ERROR_UPDATE", e.message.orEmpty(), e)
                e.printStackTrace()
                resultCode = 0
                message = "Movimientos de puntos${e.message}"
            } finally {
                updaterUtils.markFinished(true)
            }
        } catch (e: Exception) {
            AppLogger.logErrorWithException("ERROR_UPDATE", e.message.orEmpty(), e)
            resultCode = 0
            message = "Movimientos de puntos${e.message}"
        }

        return UpdateResult(resultCode, message)
    }

    companion object
}
