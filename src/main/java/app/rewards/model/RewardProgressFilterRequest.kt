/*
 * Filter serialized by Gson under the keys field, operator, value and logic. The filters list
 * holds nested filters of the same type, so conditions can form a tree.
 */
package app.rewards.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RewardProgressFilterRequest(
    @SerializedName("field")
    @Expose
    var field: String? = null,
    @SerializedName("operator")
    @Expose
    var operator: String? = null,
    @SerializedName("value")
    @Expose
    var value: Long? = null,
    @SerializedName("logic")
    @Expose
    var `logic`: String? = null,
    @SerializedName("filters")
    @Expose
    var filters: List<RewardProgressFilterRequest>? = null
)
