package com.fenmelor.pic.model.firebaseMessaging

import androidx.annotation.Keep
import mg.a_2
import mg.c_2

/**
 * Every field is nullable, so callers must handle a missing pk, content, title or extraData.
 */
@Keep
data class LostNotificationsModel(
    @field:a_2
    val pk: Int?,
    @field:a_2
    val content: String?,
    @field:a_2
    val title: String?,
    @field:a_2
    @c_2("extra_data")
    val extraData: Map<String, String>?
)
