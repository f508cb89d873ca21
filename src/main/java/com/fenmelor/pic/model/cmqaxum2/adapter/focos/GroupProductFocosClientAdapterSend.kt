package com.fenmelor.pic.model.cmqaxum2.adapter.focos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The seller's daily plan for one focus, as SaveFocusPlanningV2 receives it. */
data class GroupProductFocosClientAdapterSend(
    @Expose @SerializedName("idFoco") val idFoco: Long,
    @Expose @SerializedName("targetDaily") val targetDaily: Double?
)
