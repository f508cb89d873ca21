/*
 * Wraps the list of lost notification entries read from JSON.
 */
package com.fenmelor.pic.model.firebaseMessaging

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

/**
 * Results stays null when the key is absent.
 */
@Keep
data class LostNotificationsResponse(
    @field:Expose
    val results: List<LostNotificationsModel>?
)
