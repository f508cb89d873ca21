package quarinia.store

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.db.dao.quarinia.QuariNiaWhenOutputQueries
import com.fenmelor.pic.model.orders.WhenOutput

/**
 * Reads and writes WhenOutput rows through ActiveAndroid.
 */
class WhenOutputStore {
    fun createQueries() = QuariNiaWhenOutputQueries()

    /**
     * The id returned by save is not passed on.
     */
    fun saveWhenOutput(whenOutput: WhenOutput) {
        whenOutput.save()
    }

    fun getWhenOutputsByWhenSentence(whenSentenceId: Long): List<WhenOutput> {
        return createQueries().getAllWhenOutputByWhenSentence(whenSentenceId)
    }

    /**
     * The sequence row name must match the QuariNiaWhenOutput table; the delete and reset
     * commit together or roll back together.
     */
    fun clearAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(WhenOutput::class.java).execute<WhenOutput>()
            // Reset sqlite secuence to 0 when DB is cleaned
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'QuariNiaWhenOutput'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
