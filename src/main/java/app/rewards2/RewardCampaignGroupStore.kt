/*
 * Saves, splits and clears RewardCampaignGroup rows. getActiveGroups and getExpiredGroups each
 * load every group through a fresh query. They parse each group's end date with the pattern
 * yyyy-MM-dd'T'HH:mm:ss and compare it with the current time. clear wipes the table and its
 * SQLITE_SEQUENCE entry in one ActiveAndroid transaction.
 */
package app.rewards2

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.rewards.RewardsCampaignGroupQueries
import com.fenmelor.pic.model.rewards.RewardCampaignGroup
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class RewardCampaignGroupStore {

    fun createQueries(): RewardsCampaignGroupQueries {
        return RewardsCampaignGroupQueries()
    }

    fun save(rewardCampaignGroup: RewardCampaignGroup) {
        rewardCampaignGroup.save()
    }

    fun getActiveGroups(): List<RewardCampaignGroup> {
        // A null result from execute makes the !! below throw NullPointerException instead of
        // returning an empty list.
        val groups: List<RewardCampaignGroup>? = createQueries().execute()
        val active: MutableList<RewardCampaignGroup> = ArrayList<RewardCampaignGroup>()
        val now = Date()
        for (g in groups!!) {
            // The pattern carries no zone, so end dates are read in the device's default time
            // zone.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // A null or unparsable end date throws inside the try and is swallowed, so that group
            // lands in neither the active nor the expired list.
            try {
                val endDate = format.parse(g.getEndDate())
                // Strict comparison: a group whose end time equals now to the millisecond is
                // neither active nor expired.
                if (endDate.getTime() > now.getTime()) {
                    active.add(g)
                }
            } catch (e: Exception) {
            }
        }
        return active
    }

    /**
     * Mirrors getActiveGroups with the comparison reversed; the two results never share a group.
     */
    fun getExpiredGroups(): List<RewardCampaignGroup> {
        val groups: List<RewardCampaignGroup>? = createQueries().execute()
        val expired: MutableList<RewardCampaignGroup> = ArrayList<RewardCampaignGroup>()
        val now = Date()
        for (g in groups!!) {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            try {
                val endDate = format.parse(g.getEndDate())
                if (endDate.getTime() < now.getTime()) {
                    expired.add(g)
                }
            } catch (e: Exception) {
            }
        }
        return expired
    }

    fun clear() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(RewardCampaignGroup::class.java).execute<RewardCampaignGroup>()
            // reset the table's autoincrement counter
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'RewardCampaignGroup'")
            // Reached only when both the delete and the sequence reset succeed, so they commit
            // together.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    companion object
}
