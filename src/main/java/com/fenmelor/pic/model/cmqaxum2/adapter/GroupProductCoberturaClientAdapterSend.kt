package com.fenmelor.pic.model.cmqaxum2.adapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The seller's daily coverage plan for one coverage target (its group ids joined by commas), as
 * SaveCoveragePlanningV3 receives it.
 */
data class GroupProductCoberturaClientAdapterSend(
    @Expose @SerializedName("groupProductsId") val groupProductsId: String,
    @Expose @SerializedName("targetDaily") val targetDaily: Long
)
