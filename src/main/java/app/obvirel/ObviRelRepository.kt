/*
 * Manages ObviRel records stored with ActiveAndroid. Reads go through a new ObviRelQueries object
 * that the obviRelQueries getter builds on each call, and single saves use the model's own save().
 * clearBeesClients empties the table and its id sequence in one transaction.
 */
package app.obvirel

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.bees.ObviRelQueries
import com.fenmelor.pic.model.bees.ObviRel

class ObviRelRepository {

    /**
     * Each access builds a new ObviRelQueries instance.
     */
    val obviRelQueries: ObviRelQueries
        get() = ObviRelQueries()

    fun getAllClients(): List<ObviRel> {
        return obviRelQueries.execute()
    }

    fun getClientsWithOrders(): List<ObviRel> {
        return obviRelQueries.findAllClientsWithOrders()
    }

    fun getBeeClientByCode(code: String): ObviRel? {
        return obviRelQueries.getBeeClient(code)
    }

    fun saveObviRel(obviRel: ObviRel) {
        obviRel.save()
    }

    /**
     * If either statement throws, setTransactionSuccessful is skipped, so endTransaction in the
     * finally block rolls back both the row delete and the sequence reset together.
     */
    fun clearBeesClients() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(ObviRel::class.java).execute<ObviRel>()
            // Clearing this row restarts the AUTOINCREMENT ids of ObviRel from 1.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'ObviRel'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
