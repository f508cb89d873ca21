/*
 * Reads RewardProgress rows: the newest dated row for given target types, a campaign's progress
 * rows, and single step rows for a campaign or a campaign group.
 */
package com.fenmelor.pic.data.rewards

import com.activeandroid.query.Select
import com.fenmelor.pic.model.rewards.RewardProgress
import com.fenmelor.pic.util.BaseQueries

class RewardsProgressQueries : BaseQueries<RewardProgress>() {

    fun getAllProgress(): List<RewardProgress> {
        return execute()
    }

    fun getLastUpdateCenso(): RewardProgress? {
        // Rows with an empty maxNoveltyDate are excluded. Descending order plus a single result
        // yields the latest date among rows with targetType 2.
        return Select().from(RewardProgress::class.java)
            .where("maxNoveltyDate <> ? AND targetType = ?", "", 2)
            .orderBy("maxNoveltyDate DESC")
            .executeSingle()
    }

    fun getLastUpdateCoverageVolume(): RewardProgress? {
        // Works like getLastUpdateCenso but pools targetType 0 and 1 into one latest date.
        return Select().from(RewardProgress::class.java)
            .where("maxNoveltyDate <> ? AND (targetType = ? OR targetType = ?)", "", 0, 1)
            .orderBy("maxNoveltyDate DESC")
            .executeSingle()
    }

    fun getProgressByCampaign(campaignId: Long): List<RewardProgress> {
        // Leaves out rows with target 0 and returns the rest by ascending targetType.
        return Select().from(RewardProgress::class.java)
            .where("campaignId = ? AND target <> 0", campaignId)
            .orderBy("targetType ASC")
            .execute()
    }

    fun getProgressStepByCampaign(campaignId: Long): RewardProgress? {
        // When several rows have complianceType 1, the one with the lowest targetType is returned.
        return Select().from(RewardProgress::class.java)
            .where("campaignId = ? AND complianceType == 1", campaignId)
            .orderBy("targetType ASC")
            .executeSingle()
    }

    fun getProgressStepByGroupCampaign(campaignGroupId: Long): RewardProgress? {
        // There is no orderBy, so which of several matching rows is returned is not fixed.
        return Select().from(RewardProgress::class.java)
            .where("campaignGroupId = ? AND complianceType = ? AND target = ?", campaignGroupId, 0, 0)
            .executeSingle()
    }
}
