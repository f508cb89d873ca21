/*
 * A single-column ActiveAndroid row with the seller's reward point balance, filled from JSON by
 * Gson through the exposed "balance" field.
 */
package com.fenmelor.pic.model.rewards.transaction

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The seller's available reward points.
 */
@Table(name = "RewardBalance")
data class RewardBalance(
    @Column @Expose @SerializedName("balance") var balance: Long
) : Model(), Serializable {
    /**
     * Gives an empty row with balance 0 for code that needs an instance without arguments.
     */
    constructor() : this(0L)
}
