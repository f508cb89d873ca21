/*
 * Monthly digitized, hybrid, not-digitized and total counts plus two invoicing totals, mapped to
 * short JSON keys.
 */
package com.fenmelor.pic.model.bees

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeesMonthlyData (
    @Expose @SerializedName("d") val digitized: Int,
    @Expose @SerializedName("h") val hybrid: Int,
    @Expose @SerializedName("nd") val notDigitized: Int,
    @Expose @SerializedName("t") val total: Int,
    @Expose @SerializedName("itb") val invoicingTotalBees: Double,
    @Expose @SerializedName("ito") val invoicingTotalOthers: Double,
) : Serializable
