/*
 * Holds one reward campaign sub-item's target, progress, average and extended target as a
 * Gson-mapped, Serializable value, with a no-argument constructor filled with empty and zero
 * values.
 */
package com.fenmelor.pic.model.rewards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RewardCampainSubItem (

    @SerializedName("name") @Expose val name: String,
    @SerializedName("objetivo") @Expose var objetivo: Int,
    @SerializedName("avance") @Expose var avance: Int,
    @SerializedName("media") @Expose val media: Double,
    @SerializedName("objetivoplus") @Expose var objetivoplus: Long): Serializable{constructor(): this("",0,0,0.0,0)}
