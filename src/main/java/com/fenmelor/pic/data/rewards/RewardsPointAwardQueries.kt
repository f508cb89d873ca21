/*
 * Reads point awards: all rows, the row stored for a campaign group itself, or the row for one
 * campaign.
 */
package com.fenmelor.pic.data.rewards

import com.activeandroid.query.Select
import com.fenmelor.pic.model.rewards.PointAward
import com.fenmelor.pic.util.BaseQueries

class RewardsPointAwardQueries : BaseQueries<PointAward>() {

    fun getAlPointAwards(): List<PointAward> {
        return execute()
    }

    fun getPointByGroup(campaignGroupId: Long): PointAward? {
        // Matches only group rows whose campaignId is 0. executeSingle returns one of them, or
        // null if none match.
        return Select().from(PointAward::class.java)
            .where("campaignGroupId = ? AND campaignId == 0", campaignGroupId)
            .executeSingle()
    }

    fun getPointsByCampaign(campaignId: Long): PointAward? {
        // There is no ordering, so when several rows share a campaignId the query does not fix
        // which one is returned.
        return Select().from(PointAward::class.java)
            .where("campaignId = ?", campaignId)
            .executeSingle()
    }

}
