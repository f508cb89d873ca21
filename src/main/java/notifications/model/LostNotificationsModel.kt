/*
 * Gson model for one lost notification. Every field is nullable with a null default, so missing
 * JSON keys simply stay null.
 */
package notifications.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LostNotificationsModel(
    @Expose
    @SerializedName("pk")
    var pk: Int? = null,

    @Expose
    @SerializedName("content")
    var content: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("extra_data")
    var extraData: Map<String, String>? = null,
)
