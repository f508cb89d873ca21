/*
 * Reads, saves and clears RewardBalance rows. getBalance asks a fresh RewardsBalanceQueries for
 * one record. clear deletes every row and resets the table's SQLITE_SEQUENCE entry inside one
 * ActiveAndroid transaction.
 */
package app.rewards2

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.rewards.balance.RewardsBalanceQueries
import com.fenmelor.pic.model.rewards.transaction.RewardBalance

class RewardBalanceStore {
    fun createQueries(): RewardsBalanceQueries {
        return RewardsBalanceQueries()
    }

    fun save(balance: RewardBalance) {
        balance.save()
    }

    fun getBalance(): RewardBalance? {
        // Returns the single record the balance query yields, or null, rather than a list.
        return createQueries().executeSingle()
    }

    fun clear() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(RewardBalance::class.java).execute<RewardBalance>()
            // reset the table's autoincrement counter
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'RewardBalance'")
            // Commits the delete and the sequence reset as one unit; an exception before this
            // rolls both back.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
