/*
 * Saves RewardCampaign rows, lists the campaigns of a group through a freshly built
 * RewardsCampaignQueries, and clears the table. clear deletes every row and resets the
 * SQLITE_SEQUENCE entry in one ActiveAndroid transaction.
 */
package app.rewards2

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.rewards.RewardsCampaignQueries
import com.fenmelor.pic.model.rewards.RewardCampaign

class RewardCampaignStore {
    fun createQueries(): RewardsCampaignQueries {
        return RewardsCampaignQueries()
    }

    fun save(rewardCampaign: RewardCampaign) {
        rewardCampaign.save()
    }

    /**
     * A new queries object is made for each call, so nothing is cached.
     */
    fun getCampaignsForGroup(groupId: Long): List<RewardCampaign> {
        return createQueries().getCampaignForGroup(groupId)
    }

    fun clear() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(RewardCampaign::class.java).execute<RewardCampaign>()
            // reset the table's autoincrement counter
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'RewardCampaign'")
            // Without this, endTransaction rolls back both the delete and the sequence reset.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
