/*
 * Holds one notification entry read from JSON, every field nullable, with extra_data parsed as a
 * string-to-string map.
 */
package com.fenmelor.pic.model.firebaseMessaging

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose only matters if the Gson instance excludes unexposed fields.
 */
@Keep
data class LostNotificationsModel(
    @field:Expose
    val pk: Int?,
    @field:Expose
    val content: String?,
    @field:Expose
    val title: String?,
    @field:Expose
    @SerializedName("extra_data")
    val extraData: Map<String, String>?
)
