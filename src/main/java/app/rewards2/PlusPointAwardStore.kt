/*
 * Reads PlusPointAward rows for a point award, saves single rows, and clears the table. Reads go
 * through a fresh RewardsPlusPointAwardQueries each time. clear deletes every row and resets the
 * table's SQLITE_SEQUENCE entry in one ActiveAndroid transaction.
 */
package app.rewards2

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.rewards.RewardsPlusPointAwardQueries
import com.fenmelor.pic.model.rewards.PlusPointAward

class PlusPointAwardStore {
    /**
     * Builds a new queries object on every call; nothing is cached between reads.
     */
    fun createQueries(): RewardsPlusPointAwardQueries {
        return RewardsPlusPointAwardQueries()
    }

    fun getByPoint(pointAwardId: Long): List<PlusPointAward> {
        return createQueries().getPlusByPoint(pointAwardId)
    }

    fun save(plusPointAward: PlusPointAward) {
        plusPointAward.save()
    }

    fun clear() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(PlusPointAward::class.java).execute<PlusPointAward>()
            // reset the table's autoincrement counter
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'PlusPointAward'")
            // Reached only if both the delete and the sequence reset succeed, so the two commit or
            // roll back together.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
