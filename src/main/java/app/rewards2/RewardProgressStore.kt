/*
 * Reads RewardProgress records by campaign, by group campaign, or as the latest update of a kind.
 * It also saves single records and clears the table. Each read builds a new RewardsProgressQueries
 * and forwards to the matching query. clear deletes all rows and resets the table's
 * SQLITE_SEQUENCE entry in one ActiveAndroid transaction.
 */
package app.rewards2

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.rewards.RewardsProgressQueries
import com.fenmelor.pic.model.rewards.RewardProgress

class RewardProgressStore {
    fun createQueries(): RewardsProgressQueries {
        return RewardsProgressQueries()
    }

    /**
     * Returns every progress entry of the campaign; the step lookups below return at most one, or
     * null.
     */
    fun getProgressByCampaign(campaignId: Long): List<RewardProgress> {
        return createQueries().getProgressByCampaign(campaignId)
    }

    fun getProgressStepByCampaign(campaignId: Long): RewardProgress? {
        return createQueries().getProgressStepByCampaign(campaignId)
    }

    /**
     * The parameter is named campaignId but is passed to the group-campaign query.
     */
    fun getProgressStepByGroupCampaign(campaignId: Long): RewardProgress? {
        return createQueries().getProgressStepByGroupCampaign(campaignId)
    }

    /**
     * Takes no key and returns one record or null.
     */
    fun getLastUpdateCenso(): RewardProgress? {
        return createQueries().getLastUpdateCenso()
    }

    fun getLastUpdateCoverageVolume(): RewardProgress? {
        return createQueries().getLastUpdateCoverageVolume()
    }

    fun save(rewardProgress: RewardProgress) {
        rewardProgress.save()
    }

    fun clear() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(RewardProgress::class.java).execute<RewardProgress>()
            // reset the table's autoincrement counter
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'RewardProgress'")
            // Commits the delete and the sequence reset together; an exception before this rolls
            // both back.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
