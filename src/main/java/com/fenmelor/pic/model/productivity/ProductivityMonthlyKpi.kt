/*
 * Holds one day's time-in-route value for monthly productivity, with both values kept as text.
 */
package com.fenmelor.pic.model.productivity

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so code may change them after Gson builds the object.
 */
@Keep
data class ProductivityMonthlyKpi(
    @Expose @SerializedName("day") var day: String,
    @Expose @SerializedName("timeInRoutePerDay") var timeInRoutePerDay: String
)
