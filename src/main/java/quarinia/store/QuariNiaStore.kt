/*
 * Each call builds a fresh QuariNiaQueries, so no query state is kept between calls. Valid and
 * invalid actions come from separate suspend queries, and clearAll empties the table and its
 * autoincrement counter in one transaction.
 */
package quarinia.store

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.db.dao.quarinia.QuariNiaQueries
import com.fenmelor.pic.model.orders.QuariNia

/**
 * Reads and writes QuariNia rows through ActiveAndroid.
 */
class QuariNiaStore {

    fun createQueries() = QuariNiaQueries()

    fun getCommercialActions(): List<QuariNia> = createQueries().execute()

    suspend fun getValidCommercialActions(): List<QuariNia> = createQueries().getCommercialActionsValid()

    suspend fun getInvalidCommercialActions(): List<QuariNia> = createQueries().getCommercialActionsInvalid()

    suspend fun save(action: QuariNia): Long {
        return action.save()
    }

    fun clearAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(QuariNia::class.java).execute<QuariNia>()
            // Reset sqlite secuence to 0 when DB is cleaned
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'QuariNia'")
            // Reached only if both statements succeed. Otherwise finally ends the transaction
            // unmarked, so the delete and the sequence reset roll back together.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
