package com.fenmelor.pic.model.adapter.bees

import com.fenmelor.pic.model.bees.ObviRel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Monthly BEES digitization file: the totals (as BeesMonthlyData) and the clients of each group. */
data class BeesMonthlyResponse(
    @Expose @SerializedName("d") val digitized: Int,
    @Expose @SerializedName("h") val hybrid: Int,
    @Expose @SerializedName("nd") val notDigitized: Int,
    @Expose @SerializedName("t") val total: Int,
    @Expose @SerializedName("itb") val invoicingTotalBees: Double,
    @Expose @SerializedName("ito") val invoicingTotalOthers: Double,
    @Expose @SerializedName("clientsDigitized") val clientsDigitized: List<ObviRel>?,
    @Expose @SerializedName("clientsHybrid") val clientsHybrid: List<ObviRel>?,
    @Expose @SerializedName("clientsNotDigitized") val clientsNotDigitized: List<ObviRel>?,
    @Expose @SerializedName("clientsNonOrders") val clientsNonOrders: List<ObviRel>?
)
