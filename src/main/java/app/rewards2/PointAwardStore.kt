/*
 * Looks up a single PointAward by campaign or by group, saves rows, and clears the table. Each
 * lookup goes through a newly built RewardsPointAwardQueries. clear deletes all rows and resets
 * the SQLITE_SEQUENCE entry in one ActiveAndroid transaction.
 */
package app.rewards2

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.rewards.RewardsPointAwardQueries
import com.fenmelor.pic.model.rewards.PointAward

class PointAwardStore {
    fun createQueries(): RewardsPointAwardQueries {
        return RewardsPointAwardQueries()
    }

    /**
     * Returns at most one PointAward, or null, even though a campaign id is the key.
     */
    fun getByCampaign(campaignId: Long): PointAward? {
        return createQueries().getPointsByCampaign(campaignId)
    }

    fun getByGroup(groupId: Long): PointAward? {
        return createQueries().getPointByGroup(groupId)
    }

    fun save(pointAward: PointAward) {
        pointAward.save()
    }

    fun clear() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(PointAward::class.java).execute<PointAward>()
            // reset the table's autoincrement counter
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'PointAward'")
            // Without this call, endTransaction rolls back the delete and the sequence reset
            // together.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
