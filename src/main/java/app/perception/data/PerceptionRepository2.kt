/*
 * Gives ActiveAndroid access to the Perception table: it can wipe the table, read a single row
 * through PerceptionQueries, and save a row.
 */
package app.perception.data

import com.activeandroid.ActiveAndroid
import com.activeandroid.Model
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.perception.PerceptionQueries
import com.fenmelor.pic.model.orders.perception.Perception

class PerceptionRepository2 {


    /**
     * The row deletion and the autoincrement counter reset share one transaction. finally ends it
     * either way, committing only when setTransactionSuccessful was reached.
     */
    fun clearTable() {

        ActiveAndroid.beginTransaction()
        try {

            Delete().from(Perception::class.java).execute<Model>()
            val str =
                "DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Perception'"
            SQLiteUtils.execSql(str)
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }

    }

    fun getQueries():PerceptionQueries {
        return PerceptionQueries()
    }

    /**
     * Returns whatever single row the query yields, or null when there is none.
     */
    fun findFirst():Perception?{
        return getQueries().executeSingle()
    }

    fun savePerception(perception:Perception){
        perception.save()
    }
}
