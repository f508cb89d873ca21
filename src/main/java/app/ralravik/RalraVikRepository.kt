package app.ralravik

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.ralraVik.RalraVikQueries
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.ralraVik.RalraVik

/**
 * Acceso a los RalraVik guardados localmente.
 *
 * Todos los métodos crean la query bajo demanda.
 */
class RalraVikRepository {

    /**
     * Both statements run in one transaction, so the row delete and the sequence reset persist
     * together or not at all.
     */
    fun deleteAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(RalraVik::class.java).execute<RalraVik>()
            // Resetear el autoincremental de la tabla
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'RalraVik'")
            // Marca la transacción para que se complete y persista.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            // Runs on every path, including exceptions. Without setTransactionSuccessful first,
            // ending the transaction rolls back both deletes.
            ActiveAndroid.endTransaction()
        }
    }

    /**
     * Same transaction pattern as deleteAll: setTransactionSuccessful must stay the last step
     * inside try.
     */
    fun delete(ralraVik: RalraVik) {
        ActiveAndroid.beginTransaction()
        try {
            ralraVik.delete()
            // Marca la transacción para que se complete y persista.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    /**
     * A new RalraVikQueries for each call, so no query state carries over between lookups.
     */
    fun createQueries(): RalraVikQueries {
        return RalraVikQueries()
    }

    fun getAll(): List<RalraVik> = createQueries().execute()

    fun findByOrderItem2(item: PedidoItem): List<RalraVik> =
        createQueries().findByOrderItem(item)

    fun findByOrderItemAndCode2(item: PedidoItem, code: String): RalraVik? =
        createQueries().findByOrderItemAndCode(item, code)

    /**
     * Runs without the explicit transaction the delete methods use.
     */
    fun save(ralraVik: RalraVik) {
        ralraVik.save()
    }
}
