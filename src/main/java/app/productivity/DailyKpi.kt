package app.productivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One day of the productivity summary: the date and the time spent on the route that day. */
data class DailyKpi(
    @SerializedName("day") @Expose val day: String? = null,
    @SerializedName("timeInRoutePerDay") @Expose val timeInRoutePerDay: String? = null,
)
