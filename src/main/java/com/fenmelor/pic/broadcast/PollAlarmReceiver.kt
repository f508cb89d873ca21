package com.fenmelor.pic.broadcast

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.services.PollService
import com.fenmelor.pic.util.JobUtils

/**
 * Alarm of the automatic send: when it fires, PollService sends what is pending and arms the
 * next alarm.
 */
class PollAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PollService.enqueueWork(context, Intent(context, PollService::class.java))
    }

    companion object {
        private const val REQUEST_CODE = 1010

        private fun pendingIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
            context, REQUEST_CODE, Intent(context, PollAlarmReceiver::class.java),
            JobUtils.getPendingIntentFlags(true)
        )

        /** Arms the alarm with the session's auto-send flag and frequency. */
        @JvmStatic
        fun schedule(context: Context) = MyApp.schedulePolling(false)

        /**
         * With auto-send on, the alarm fires after [frequency] minutes (at once when [force]);
         * with it off, any alarm is cancelled.
         */
        @JvmStatic
        fun schedule(context: Context, autoSend: Boolean, frequency: Number, force: Boolean) {
            if (!autoSend) {
                cancelPolling(context)
                return
            }
            val delay = if (force) 0L else frequency.toLong() * 60_000L
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent(context))
        }

        fun schedulePolling(context: Context, autoSend: Boolean, frequency: Number, force: Boolean) =
            schedule(context, autoSend, frequency, force)

        fun scheduleAlarm(context: Context) = schedule(context)

        fun scheduleAlarm(context: Context, autoSend: Boolean, frequency: Number, force: Boolean) =
            schedule(context, autoSend, frequency, force)

        fun cancelPolling(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent(context))
        }
    }
}
