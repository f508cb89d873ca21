/*
 * Starts a builder on the check-in channel, whose id is a string resource, with a fixed icon and
 * default priority; the caller adds the text, and ongoing keeps it from being swiped away.
 */
package com.fenmelor.pic.util

import android.content.Context
import androidx.core.app.NotificationCompat
import com.fenmelor.axum2.R

/**
 * Builders for the notifications of an open check-in.
 */
object NotificationHelper {
    @JvmStatic
    fun createBuilder(context: Context, ongoing: Boolean): NotificationCompat.Builder =
        NotificationCompat.Builder(context, context.getString(R.string.checkin_notif_channel_id))
            .setSmallIcon(R.drawable.ic_notifications_active_black_24dp)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOngoing(ongoing)
}
