package com.fenmelor.pic.model.firebaseMessaging

import androidx.annotation.Keep

/**
 * Esta clase ha sido creada como modelo para simular un RemoteMessage.Notification.
 */
@Keep
data class RemoteMessageNotificationModel(
    val title: String?,
    val body: String?
) {
    /**
     * Both title and body must be non-null; either one alone returns false.
     */
    fun hasContent(): Boolean = title != null && body != null
}
