package app.rewards.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the rewards progress and points calls: one filter tree. */
data class FilterRequest(
    @SerializedName("filter")
    @Expose
    var filter: RewardProgressFilterRequest
)
