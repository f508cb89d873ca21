package notification

import android.content.Context
import androidx.core.app.NotificationCompat
import com.fenmelor.axum2.R

/** Builders for the app's own notifications, on the app's notification channel. */
object NotificationFactory {

    /** A silent builder shows progress without sound or vibration on each update. */
    @JvmStatic
    fun createNotificationBuilder(context: Context, silent: Boolean): NotificationCompat.Builder =
        NotificationCompat.Builder(context, context.getString(R.string.checkin_notif_channel_id))
            .setSmallIcon(R.drawable.ic_masuno)
            .setPriority(if (silent) NotificationCompat.PRIORITY_LOW else NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(silent)
}
