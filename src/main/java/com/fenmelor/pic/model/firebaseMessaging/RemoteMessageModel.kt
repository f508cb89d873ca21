/*
 * Mirrors an incoming push message as plain nullable fields, with checks for whether it has any
 * content.
 */
package com.fenmelor.pic.model.firebaseMessaging

import androidx.annotation.Keep

/**
 * Esta clase ha sido creada como modelo para simular un RemoteMessage.
 */
@Keep
data class RemoteMessageModel(
    val id: Int?,
    val title: String?,
    val message: String?,
    val type: String?,
    val notification: RemoteMessageNotificationModel?
) {
    /**
     * Leaves type and notification null, so hasNotification returns false.
     */
    constructor(
        id: Int? = null,
        title: String?,
        message: String?
    ) : this(id, title, message, null, null)

    /**
     * The notification part is not counted here.
     */
    fun hasContent(): Boolean = title != null || message != null || type != null

    /**
     * Requires both notification title and body.
     */
    fun hasNotification(): Boolean = notification != null && notification.hasContent()

    companion object {
        // Every field null, so both checks return false.
        fun empty(): RemoteMessageModel = RemoteMessageModel(null, null, null, null, null)
    }

}
