/*
 * Wraps ActiveAndroid persistence for GaltaRen records: it hands out a query helper, saves single
 * items and empties the whole table.
 */
package galtaren.data

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.zonasmap.GaltaRenQueries
import com.fenmelor.pic.model.zonasmap.GaltaRen

class GaltaRenStore {
    fun getGaltaRenQueries(): GaltaRenQueries {
        return GaltaRenQueries()
    }

    fun saveGaltaRen(item: GaltaRen): Long {
        return item.save()
    }

    fun clearZonaMaps() {
        // The row delete and the sequence reset share one transaction, so either both take effect
        // or neither does.
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(GaltaRen::class.java).execute<GaltaRen>()
            // Reset the primary key
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '" + GaltaRen::class.simpleName + "'")
            // Without this mark, endTransaction in the finally block rolls the work back.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
