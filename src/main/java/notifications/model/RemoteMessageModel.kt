/*
 * Holds a remote message's fields, all nullable. hasContent ignores id, and hasNotification needs
 * a nested notification with both title and body.
 */
package notifications.model

data class RemoteMessageModel(
    val id: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val type: String? = null,
    val notification: RemoteMessageNotificationModel? = null
) {
    companion object {
        fun empty() = RemoteMessageModel()
    }

    fun hasContent(): Boolean {
        return title != null || message != null || type != null
    }

    fun hasNotification(): Boolean {
        return notification != null && notification.isComplete()
    }
}
