package com.fenmelor.pic.model.firebaseMessaging

import androidx.annotation.Keep
import mg.a_2

/**
 * results is nullable, so a null list must be handled apart from an empty one.
 */
@Keep
data class LostNotificationsResponse(
    @field:a_2
    val results: List<LostNotificationsModel>?
)
