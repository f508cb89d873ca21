/*
 * Builds and posts a high-priority notification whose collapsed and expanded layouts are custom
 * remote views filled with a remote message's title and message. showNotification logs the message
 * and gets a Notification from buildNotification. buildNotification builds it through
 * buildBuilder, which makes both views with createRemoteViews and configures the builder on a
 * channel id read from resources. The result is posted through NotificationManagerCompat under the
 * message's id.
 */
package firebase.notification

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import notifications.model.RemoteMessageModel

class FirebaseNotificationBuilder @Inject constructor(
    private val context: Context,
){
    companion object {
        private const val TAG = "FirebaseNotificationBuilder"
    }

    private val layoutId = R.layout.view_firebase_notification
    private val expandedLayoutId = R.layout.view_firebase_notification_expanded
    private val titleId = R.id.view_firebase_notification_title
    private val messageId = R.id.view_firebase_notification_message

    fun showNotification(model: RemoteMessageModel, onlyAlertOnce: Boolean = false){
        AppLogger.logVerbose(TAG,
            "Building notification with ID: %1s, Title: %2s and Message: %3s".format(model.id, model.title, model.message)
        )

        // The message id becomes the notification id, with null falling back to 0, so every
        // message without an id replaces the same notification.
        NotificationManagerCompat
            .from(context)
            .notify(model.id ?: 0, buildNotification(model, onlyAlertOnce))
    }

    /**
     * A null title or message is shown as empty text. The same title and message view ids are
     * written for both layouts, so each layout must contain both views.
     */
    private fun createRemoteViews(title: String?, message: String?, layoutId: Int): RemoteViews {
        return RemoteViews(context.packageName, layoutId).apply {
            setTextViewText(this@FirebaseNotificationBuilder.titleId, title ?: "")
            setTextViewText(this@FirebaseNotificationBuilder.messageId, message ?: "")
        }
    }

    fun buildBuilder(model: RemoteMessageModel, onlyAlertOnce: Boolean): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, context.getString(R.string.checkin_notif_channel_id)).apply {
            setSmallIcon(R.drawable.ic_masuno)

            val customViews = createRemoteViews(model.title, model.message,this@FirebaseNotificationBuilder.layoutId)
            val customExpandedViews = createRemoteViews(model.title, model.message, this@FirebaseNotificationBuilder.expandedLayoutId)

            setCustomContentView(customViews)
            setCustomBigContentView(customExpandedViews)

            priority = NotificationCompat.PRIORITY_HIGH
            // With onlyAlertOnce true, re-posting under an existing id updates the notification
            // without alerting again; auto-cancel dismisses it when tapped.
            setOnlyAlertOnce(onlyAlertOnce)
            setAutoCancel(true)
        }
    }

    private fun buildNotification(model: RemoteMessageModel, onlyAlertOnce: Boolean): Notification {
        val builder = buildBuilder(model, onlyAlertOnce)
        return builder.build()
    }
}
