package com.fenmelor.pic.model.adapter.notiservice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer of api/Login/notiservice: whether the Firebase token was registered. */
data class NotiserviceItemResponse(
    @Expose @SerializedName("success") val success: Boolean = false
)
