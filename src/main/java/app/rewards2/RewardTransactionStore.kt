/*
 * Saves RewardTransaction rows, lists them through a fresh RewardTransactionQueries, and clears
 * the table. clear deletes every row and resets the SQLITE_SEQUENCE entry inside one ActiveAndroid
 * transaction.
 */
package app.rewards2

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.rewards.point.RewardTransactionQueries
import com.fenmelor.pic.model.rewards.transaction.RewardTransaction

class RewardTransactionStore {
    fun createQueries(): RewardTransactionQueries {
        return RewardTransactionQueries()
    }

    fun save(transaction: RewardTransaction) {
        transaction.save()
    }

    /**
     * Builds a new queries object on each call and returns its list as is.
     */
    fun getTransactions(): List<RewardTransaction> {
        return createQueries().getTransactions()
    }

    fun clear() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(RewardTransaction::class.java).execute<RewardTransaction>()
            // reset the table's autoincrement counter
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'RewardTransaction'")
            // Only when this runs do both the delete and the sequence reset persist.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
