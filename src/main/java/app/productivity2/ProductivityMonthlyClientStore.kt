/*
 * Saves ProductivityMonthlyClient rows through ActiveAndroid and wipes the whole table. Inside one
 * transaction it deletes every row and resets the table's SQLITE_SEQUENCE entry, so new rows start
 * numbering again.
 */
package app.productivity2

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.productivity.ProductivityMonthlyClient

class ProductivityMonthlyClientStore {
    fun save(client: ProductivityMonthlyClient) {
        client.save()
    }

    fun clear() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(ProductivityMonthlyClient::class.java).execute<ProductivityMonthlyClient>()
            // reset the table's autoincrement counter
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'ProductivityMonthlyClient'")
            // Marked successful only after both statements run; if either throws, endTransaction
            // in finally rolls back and neither change persists.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
