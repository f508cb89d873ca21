/*
 * Records progress toward a reward campaign target as one object that Gson maps from JSON and
 * ActiveAndroid stores as a row of the RewardProgress table.
 */
package com.fenmelor.pic.model.rewards

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Table(name = "RewardProgress")
 data class RewardProgress (
     @Column @Expose @SerializedName("campaignGroupId") val campaignGroupId: Long,
     @Column @Expose @SerializedName("distributorId") val distributorId: Long,
     @Column @Expose @SerializedName("campaignId") val campaignId: Long,
     @Column @Expose @SerializedName("targetType") val targetType: Long,
     @Column @Expose @SerializedName("supervisorId") val supervisorId: Long,
     @Column @Expose @SerializedName("employeeId") var employeeId: Long?,
     @Column @Expose @SerializedName("target") var target: Long,
     @Column @Expose @SerializedName("progressValue") var progressValue: Long,
     @Column @Expose @SerializedName("complianceType") var complianceType: Long,
     @Column @Expose @SerializedName("step") var step: Long,
     @Column @Expose @SerializedName("pointsValue") var pointsValue: Long,
     @Column @Expose @SerializedName("lastDayComputed") var lastDayComputed: String,
     @Column @Expose @SerializedName("maxNoveltyDate") var maxNoveltyDate: String,
     var media: Double
): Model(), Serializable {constructor(): this(0,0,0,0,0, 0, 0, 0,0,0, 0,"","",0.0)}
