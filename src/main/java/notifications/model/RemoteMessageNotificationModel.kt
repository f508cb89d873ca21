/*
 * Notification title and body, complete only when both are non-null.
 */
package notifications.model

data class RemoteMessageNotificationModel(
    val title: String? = null,
    val body: String? = null,
) {
    fun isComplete(): Boolean {
        return title != null && body != null
    }
}
