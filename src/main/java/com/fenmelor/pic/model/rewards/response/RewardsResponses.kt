/*
 * Gson-shaped replies of the rewards dashboard calls. Every constructor parameter has a default,
 * so Kotlin also generates a no-argument constructor, and a field absent from the JSON keeps 0, an
 * empty string or an empty list.
 */
package com.fenmelor.pic.model.rewards.response

import com.fenmelor.pic.model.rewards.PlusPointAward
import com.fenmelor.pic.model.rewards.RewardProgress

/** api/Dashboard/PointsAwards. */
class RewardPointAwardsResponse(val pointsAwards: List<PointAwardDto> = ArrayList())

/**
 * One point award as sent by the server; its extra levels arrive nested in plusPointsAwards.
 */
class PointAwardDto(
    val id: Long = 0,
    val complianceType: Long = 0,
    val campaignGroupId: Long = 0,
    val campaignId: Long = 0,
    val points: Long = 0,
    val plusPointsAwards: List<PlusPointAward> = ArrayList()
)

/** api/Dashboard/CampaignGroups. */
class RewardCampaignGroupResponse(val campaignGroup: List<CampaignGroupDto> = ArrayList())

/**
 * A campaign group with its date strings and its campaigns nested in one object.
 */
class CampaignGroupDto(
    val idCampaignGroup: Long = 0,
    val name: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val campaigns: List<CampaignDto> = ArrayList()
)

/**
 * A campaign inside a group; distributorIds is an empty list when the server omits it.
 */
class CampaignDto(val idCampaign: Long = 0, val name: String = "", val distributorIds: List<Long> = ArrayList())

/** api/Dashboard/Progress (progress) and api/Dashboard/Points (points). */
class RewardProgressResponse(
    val progress: List<RewardProgress> = ArrayList(),
    val points: List<RewardProgress> = ArrayList()
)
