/*
 * Holds one subregion's monthly productivity figures from JSON: first check-in and last check-out
 * times, per-day and average durations as strings, and four visit counts as Int.
 */
package com.fenmelor.pic.model.productivity

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The four Int counts take JSON keys that differ from their names. For example,
 * qtyTotalTargetedVisitsMtd fills totalClients and qtyTargetedVisitsNotDoneMtd fills noVisited, so
 * renaming a property keeps its key.
 */
@Keep
data class ProductivityMonthlySubregion(
    @Expose @SerializedName("code") var code: String,
    @Expose @SerializedName("timeFirstCheckIn") var timeFirstCheckIn: String,
    @Expose @SerializedName("timeLastCheckOut") var timeLastCheckOut: String,
    @Expose @SerializedName("timeInPDVPerDay") var timeInPDVPerDay: String,
    @Expose @SerializedName("routeTimePerDay") var routeTimePerDay: String,
    @Expose @SerializedName("averageVisitDuration") var averageVisitDuration: String,
    @Expose @SerializedName("qtyTotalTargetedVisitsMtd") var totalClients: Int,
    @Expose @SerializedName("qtyTargetedValidVisitsMtd") var validVisits: Int,
    @Expose @SerializedName("qtyTargetedInvalidVisitsMtd") var invalidVisits: Int,
    @Expose @SerializedName("qtyTargetedVisitsNotDoneMtd") var noVisited: Int
)
