/*
 * Gson model linking a vendor code to a client code for a given day.
 */
package com.fenmelor.pic.model.notVendorResponse

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Order and shouldVisitToday are Strings, so callers must convert them before sorting or testing.
 */
@Keep
data class ScheduledClientsResponse(
    @SerializedName("v") @Expose val vendorCode: String,
    @SerializedName("c") @Expose val clientCode: String,
    @SerializedName("d") @Expose val day: String,
    @SerializedName("o") @Expose val order: String,
    @SerializedName("vh") @Expose val shouldVisitToday: String
) {
}
