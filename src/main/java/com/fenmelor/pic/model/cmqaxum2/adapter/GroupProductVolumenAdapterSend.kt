package com.fenmelor.pic.model.cmqaxum2.adapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The seller's daily volume plan for one group, as SaveVolumePlanningV2 receives it. */
data class GroupProductVolumenAdapterSend(
    @Expose @SerializedName("idGroupProductVolumen") val idGroupProductVolumen: Long,
    @Expose @SerializedName("targetDaily") val targetDaily: Double?
)
