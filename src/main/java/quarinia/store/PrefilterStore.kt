package quarinia.store

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.db.dao.quarinia.QuariNiaPrefilterQueries
import com.fenmelor.pic.model.orders.Prefilter

/**
 * Reads and writes Prefilter rows through ActiveAndroid.
 */
class PrefilterStore {
    fun createQueries() = QuariNiaPrefilterQueries()

    fun savePrefilter(prefilter: Prefilter): Long {
        return prefilter.save()
    }

    fun getPrefilterByAction2(actionId: Long): Prefilter? {
        return createQueries().getPrefilterByAction(actionId)
    }

    /**
     * The sequence row is named QuariNiaPrefilter, the table name, not the class name;
     * both steps commit together or not at all.
     */
    fun clearAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Prefilter::class.java).execute<Prefilter>()
            // Reset sqlite secuence to 0 when DB is cleaned
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'QuariNiaPrefilter'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
