/*
 * Arms and cancels a one-shot wake-up alarm whose broadcast comes back to this receiver, which
 * hands the work to NoveltiesAutoUpdateService through enqueueWork. NoveltiesAlarmScheduler holds
 * all the alarm logic and the companion only forwards to it, so both entry points act on the same
 * PendingIntent.
 */
package com.fenmelor.pic.broadcast

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenmelor.pic.services.NoveltiesAutoUpdateService
import com.fenmelor.pic.util.JobUtils

/**
 * Alarm of the stock and novelties auto-update: when it fires, NoveltiesAutoUpdateService
 * refreshes the data and arms the next alarm.
 */
class NoveltiesUpdateAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NoveltiesAutoUpdateService.enqueueWork(context, Intent(context, NoveltiesAutoUpdateService::class.java))
    }

    object NoveltiesAlarmScheduler {
        private const val REQUEST_CODE = 1020
        private const val DEFAULT_INTERVAL = 15L

        /**
         * Rebuilt on every call with the same request code and target, so cancel matches the alarm
         * that schedule armed, and a new schedule replaces a pending alarm instead of adding a
         * second one.
         */
        private fun pendingIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
            context, REQUEST_CODE, Intent(context, NoveltiesUpdateAlarmReceiver::class.java),
            JobUtils.getPendingIntentFlags(true)
        )

        /** Fires after [interval] minutes, or at once when [now]. */
        fun schedule(context: Context, interval: Long = DEFAULT_INTERVAL, now: Boolean = false) {
            // Minutes to milliseconds from the current wall-clock time: the default 15 gives
            // 900,000 ms, and now gives a delay of 0.
            val delay = if (now) 0L else interval * 60_000L
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent(context))
        }

        fun cancel(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent(context))
        }
    }

    companion object {
        val scheduler = NoveltiesAlarmScheduler

        fun schedule(context: Context) = NoveltiesAlarmScheduler.schedule(context)

        fun schedule(context: Context, interval: Long, now: Boolean) =
            NoveltiesAlarmScheduler.schedule(context, interval, now)

        fun cancel(context: Context) = NoveltiesAlarmScheduler.cancel(context)
    }
}
