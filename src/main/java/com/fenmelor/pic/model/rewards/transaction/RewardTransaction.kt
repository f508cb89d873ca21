/*
 * One reward point movement, stored by ActiveAndroid and read from JSON by Gson; the column names
 * match the JSON keys, including "trasactionType".
 */
package com.fenmelor.pic.model.rewards.transaction

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A movement of reward points (type 1 adds, any other removes); date is "yyyy-MM-dd'T'HH:mm:ss" UTC.
 */
@Table(name = "RewardTransaction")
data class RewardTransaction(
    @Column @Expose @SerializedName("date") var date: String,
    @Column @Expose @SerializedName("description") var description: String?,
    @Column @Expose @SerializedName("points") var points: Long,
    @Column @Expose @SerializedName("trasactionType") var trasactionType: Int
) : Model(), Serializable {
    /**
     * Yields a blank movement: empty date, null description, 0 points and type 0, which counts as
     * a removal under the type 1 rule.
     */
    constructor() : this("", null, 0L, 0)
}
