/*
 * Gson wrapper for a response whose results key holds a list of lost notifications.
 */
package notifications.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LostNotificationsResponse(
    @Expose
    @SerializedName("results")
    var results: List<LostNotificationsModel>? = null,
)
