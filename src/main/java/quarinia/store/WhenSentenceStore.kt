package quarinia.store

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.db.dao.quarinia.QuariNiaWhenSentenceQueries
import com.fenmelor.pic.model.orders.WhenSentence

/**
 * Reads and writes WhenSentence rows through ActiveAndroid.
 */
class WhenSentenceStore {
    fun createQueries() = QuariNiaWhenSentenceQueries()

    fun saveWhenSentence(whenSentence: WhenSentence): Long {
        return whenSentence.save()
    }

    fun getWhenSentencesByAction2(actionId: Long): List<WhenSentence> {
        return createQueries().getWhenSentencesByAction(actionId)
    }

    /**
     * The sequence row name must match the QuariNiaWhenSentence table; the delete and
     * reset commit together, so ids restart from 1.
     */
    fun clearAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(WhenSentence::class.java).execute<WhenSentence>()
            // Reset sqlite secuence to 0 when DB is cleaned
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'QuariNiaWhenSentence'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
