package com.fenmelor.pic.model.rewards

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import ub.a_2
import ub.c_2
import java.io.Serializable

@Table(name = "RewardProgress")
 data class RewardProgress (
     @Column @a_2 @c_2("campaignGroupId") val campaignGroupId: Long,
     @Column @a_2 @c_2("distributorId") val distributorId: Long,
     @Column @a_2 @c_2("campaignId") val campaignId: Long,
     @Column @a_2 @c_2("targetType") val targetType: Long,
     @Column @a_2 @c_2("supervisorId") val supervisorId: Long,
     @Column @a_2 @c_2("employeeId") var employeeId: Long?,
     @Column @a_2 @c_2("target") var target: Long,
     @Column @a_2 @c_2("progressValue") var progressValue: Long,
     @Column @a_2 @c_2("complianceType") var complianceType: Long,
     @Column @a_2 @c_2("step") var step: Long,
     @Column @a_2 @c_2("pointsValue") var pointsValue: Long,
     @Column @a_2 @c_2("lastDayComputed") var lastDayComputed: String,
     @Column @a_2 @c_2("maxNoveltyDate") var maxNoveltyDate: String,
     var media: Double
): Model(), Serializable {constructor(): this(0,0,0,0,0, 0, 0, 0,0,0, 0,"","",0.0)}
