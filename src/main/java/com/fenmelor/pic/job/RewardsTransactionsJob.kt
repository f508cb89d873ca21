/*
 * Refreshes locally stored rewards data in the background, first the transaction list and then the
 * points balance, each downloaded from a repository and written inside its own ActiveAndroid
 * transaction. doWork runs downloadRewardsInfo, which calls the two download steps in that order.
 * Each step opens a transaction with restartTransaction, marks it successful only after every
 * write has finished, and always closes it with endTransaction. When the downloaded balance is new
 * or differs from the stored one, a notification is posted.
 */
package com.fenmelor.pic.job

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.rewards.repo.RewardsTransactionDataSource
import app.rewards.repository2.RewardsTransactionRepository
import com.activeandroid.ActiveAndroid
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.AppLogger

/**
 * Takes two repositories besides the standard worker arguments, so WorkManager's default factory
 * cannot build it and a WorkerFactory must supply them.
 */
class RewardsTransactionsJob(
    appContext: Context,
    val workerParams: WorkerParameters,
    val rewardsTransactionSource: RewardsTransactionRepository,
    val rewardsBalanceSource: RewardsTransactionDataSource
) :
    CoroutineWorker(appContext, workerParams) {
    val context = appContext

    /**
     * Only an exception escaping downloadRewardsInfo leads to retry. Unsuccessful HTTP responses
     * and database errors are logged inside the helpers and still end in success.
     */
    override suspend fun doWork(): Result {
        try {
            AppLogger.instance.logVerbose("RewardsTransactionsJob", "doWork")
            downloadRewardsInfo()
            return Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.instance.logErrorWithException("RewardsTransactionsJob", "Refreshed token ERROR", ex)
        }

        return Result.retry()
    }

    /**
     * Ends any open transaction before beginning a new one. Ending a transaction that was never
     * marked successful discards its changes.
     */
    private fun restartTransaction() {
        if (ActiveAndroid.inTransaction()) {
            ActiveAndroid.endTransaction()
        }
        ActiveAndroid.beginTransaction()
        ActiveAndroid.setLoggingEnabled(true)
    }

    /**
     * Always returns true, and the caller ignores the value. fetchTransactions runs outside the
     * try block, so a network exception reaches doWork and triggers a retry.
     */
    private suspend fun downloadCampaignTransactions(): Boolean {
        val result = rewardsTransactionSource.fetchTransactions();
        if (!result.isSuccessful) {
            // A message of "Not Found" with code 404 logs "Not Found - Code: 404". An empty or
            // null message logs " Code: 404".
            val error = if (result.message() != null && result.message()!!.isNotEmpty()) result.message() + " -" else ""
            AppLogger.instance.logDebug(
                "RewardsTransactionsJob",
                "$error Code: ${result.code()}"
            );
            return true;
        }
        val transactions = result.body();
        if (transactions == null) {
            AppLogger.instance.logDebug("RewardsTransactionsJob", "Result null download");
            return true;
        }
        // refreshData and all the inserts share one transaction. An exception from any of them
        // skips markTransactionSuccessful, so endTransaction discards the whole batch.
        try {
            restartTransaction();

            rewardsTransactionSource.refreshData();

            for (transaction in transactions) {
                rewardsTransactionSource.insertTransaction(transaction)
            }

            markTransactionSuccessful();
        } catch (e: Exception) {
            AppLogger.instance.logErrorWithException("RewardsTransactionsJob", e.message ?: "", e);
            e.printStackTrace();
        } finally {
            endTransaction();
        }

        return true;
    }

    /**
     * The fetch sits inside the outer try block here, so a network failure for the balance is
     * logged and swallowed, and the job does not retry.
     */
    private suspend fun downloadBalance(): Boolean {
        try {
            val result = rewardsBalanceSource.fetchRewardBalanceResponse();
            if (!result.isSuccessful) {
                val error = if (result.message() != null && result.message()!!.isNotEmpty()) result.message() + " -" else ""
                AppLogger.instance.logDebug(
                    "RewardsTransactionsJob",
                    "$error Code: ${result.code()}"
                );
                return true;
            }
            val balance = result.body();

            if (balance == null) {
                AppLogger.instance.logDebug("RewardsTransactionsJob", "Result null download");
                return true;
            }

            try {
                restartTransaction();

                // Read before refreshData and saveRewardBalance so the comparison below uses the
                // value from before this run.
                val savedBalance = rewardsBalanceSource.getRewardBalance();

                val currentBalance = savedBalance?.balance
                rewardsBalanceSource.refreshData();

                rewardsBalanceSource.saveRewardBalance(balance);

                // Notify when there was no stored balance or it differs from the downloaded one
                if (currentBalance != null) {
                    // A stored balance of 120 with a downloaded 150 notifies. 120 against 120 does
                    // not notify.
                    if (currentBalance != balance.balance) {
                        showBalanceChangeNotification();
                    }
                } else {
                    showBalanceChangeNotification();
                }

                markTransactionSuccessful();

            } catch (e: Exception) {
                AppLogger.instance.logErrorWithException("RewardsTransactionsJob", e.message ?: "", e);
                e.printStackTrace();
            } finally {
                endTransaction();
            }
        } catch (e: Exception) {
            AppLogger.instance.logErrorWithException("RewardsTransactionsJob", e.message ?: "", e);
        }

        return true;
    }

    /**
     * Posts with the fixed id 550, so each new notification replaces the previous one. The channel
     * is re-registered on every call with the same id.
     */
    private fun showBalanceChangeNotification() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;

        val channelId = "CHANNEL_REWARDS_ID";

        val name = "Rewards";
        val descriptionText = "Rewards";
        val importance = NotificationManager.IMPORTANCE_DEFAULT;
        val mChannel = NotificationChannel(channelId, name, importance);
        mChannel.description = descriptionText;

        notificationManager.createNotificationChannel(mChannel);

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_notifications_active_black_24dp)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle("Cambio en la cantidad de puntos")
            .setContentText("Verifica la cantidad de puntos disponibles")
            .build()

        notificationManager.notify(550, notification)
    }

    /**
     * If the transactions fetch throws, the balance download is skipped for this run.
     */
    private suspend fun downloadRewardsInfo() {
        downloadCampaignTransactions();
        downloadBalance();
    }

    private fun markTransactionSuccessful() {
        ActiveAndroid.setTransactionSuccessful()
    }

    /**
     * Guarded so it is safe after restartTransaction fails partway, or when no transaction is
     * open.
     */
    private fun endTransaction() {
        if (ActiveAndroid.inTransaction()) {
            ActiveAndroid.endTransaction()
        }
    }

    companion object
}
