package app.cobranzas.store

import android.database.Cursor
import app.welrinix.GetAllGroupByWelriNixData
import com.activeandroid.ActiveAndroid
import com.activeandroid.Cache
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.cobranzas.ReciboQueries
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.util.DateUtils2
import java.util.Date

/**
 * Local data access for [Recibo].
 */
class ReciboStore {
    /** Recibo by its numeric `reciboId`. */
    fun findRecibo(reciboId: Long): Recibo? = getQueries().find(reciboId)

    /** Receipts ready to send for a client. */
    fun findReadyToSendByClient(codigoVendedor: String, clientCode: String): List<Recibo> = getQueries().findRecibosReadyToSend(codigoVendedor, clientCode)

    /** Sent receipts for a client. */
    fun findSentByClient(codigoVendedor: String, clientCode: String): List<Recibo> = getQueries().findRecibosSent(codigoVendedor, clientCode)

    /** Cursor de cobros por empresa. */
    fun getCobrosXEmpresa(codigoVendedor: String, codigoCliente: String): Cursor = getQueries().cobrosPorEmpresa(codigoVendedor, codigoCliente)

    /** Ready-to-send receipts. */
    fun findReadyToSend(codigoVendedor: String): List<Recibo> = getQueries().findRecibosReadyToSend(codigoVendedor)

    /** Sent receipts. */
    fun findSent(codigoVendedor: String): List<Recibo> = getQueries().findRecibosSent(codigoVendedor)

    /** Last receipt for a vendor. */
    fun findLastRecibo(codigoVendedor: String): Recibo? = getQueries().findLastRecibo(codigoVendedor)

    /** Recibos agrupados por cliente bloqueado. */
    fun getGroupByWelriNix(fechaDesde: Date, fechaHasta: Date): List<GetAllGroupByWelriNixData> = getQueries().getAllGroupByWelriNix(fechaDesde, fechaHasta)

    /** Fecha mínima de cobro para empresa, vendedor y cliente. */
    fun getFechaMinima(empresa: String?, codigoVendedor: String?, codigoCliente: String?): Long = getQueries().getFechaMinima(empresa, codigoVendedor, codigoCliente)

    /** Existencia del número de recibo. */
    fun existNumeroRecibo(codigoVendedor: String, numeroRecibo: Long): Boolean = getQueries().existNumeroRecibo(codigoVendedor, numeroRecibo) != null

    /** All receipts for a client in a date window. */
    fun findAllByEmpresaAndCliente(empresa: String?, codigoVendedor: String?, codigoCliente: String?, fechaDesde: Date?, fechaHasta: Date?): List<Recibo> = getReciboQueries().findAllByEmpresaAndCliente(empresa, codigoVendedor, codigoCliente, fechaDesde, fechaHasta)

    /** All receipts for a client. */
    fun findAllByCliente(codigoVendedor: String, codigoCliente: String?): List<Recibo> = getReciboQueries().findAllByCliente(codigoVendedor, codigoCliente)

    /** Saves [item] and returns its row id. */
    fun save(item: Recibo): Long = item.save()

    /** Marks the given [reciboIdList] receipts as sent. */
    fun markAsSent(reciboIdList: List<Long>) {
        ActiveAndroid.beginTransaction()
        try {
            // The table name comes from ActiveAndroid's mapping, not from the class name.
            val table = Cache.getTableInfo(Recibo::class.java).tableName
            // Ids are written into the SQL as literals. For example, [3, 7] becomes "IN (3, 7)".
            // An empty list gives "()", and SQLite then updates no rows.
            val sql = "UPDATE $table SET isSent = 1 WHERE id IN ${reciboIdList.toSqlInList()}"
            SQLiteUtils.execSql(sql)
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    /** Formatea la lista de ids como lista SQL `IN`, p. ej. `(1, 2)`. */
    private fun List<Long>.toSqlInList(): String {
        // For example, listOf(4L, 9L) gives "[4, 9]", and then "(4, 9)".
        return this.toTypedArray().contentToString().replace("[", "(").replace("]", ")")
    }

    /** Deletes already sent receipts whose `fecha` is before the calendar for `-days`. */
    fun deleteSentOlderThan(days: Int) {
        ActiveAndroid.beginTransaction()
        // A positive argument such as 30 becomes -30, the offset passed to getCalendarOffset.
        val lastData = -days
        try {
            val calendar = DateUtils2.getCalendarOffset(lastData)
            // Only sent receipts are removed. Unsent ones stay whatever their age. fecha is
            // compared with epoch milliseconds.
            Delete().from(Recibo::class.java).where("fecha < ? AND isSent = ?", calendar.timeInMillis, "1").execute<Recibo>()
            ActiveAndroid.setTransactionSuccessful()
        } catch (e: Exception) {
            // The exception is printed and not rethrown. The transaction is never marked
            // successful, so the delete rolls back and the caller gets no signal.
            e.printStackTrace()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    /** Deletes receipts by `reciboId`; returns "OK" or the error message. */
    fun deleteById(id: Long): String {
        ActiveAndroid.beginTransaction()
        return try {
            // id is a Long, so the interpolation yields only digits. Matching uses the reciboId
            // column, not the row id.
            val sql = "DELETE FROM '${Recibo::class.simpleName}' WHERE reciboId = $id"
            SQLiteUtils.execSql(sql)
            ActiveAndroid.setTransactionSuccessful()
            "OK"
        } catch (e: Exception) {
            // A null message becomes the string "null", so callers must test for "OK", not for an
            // empty result.
            e.message.toString()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    /** Deletes a client's receipts; returns "OK" or the error message. */
    fun deleteByClient(empresa: String, codigoVendedor: String, codigoCliente: String): String {
        ActiveAndroid.beginTransaction()
        return try {
            // The values are bound, but LIKE treats % and _ in them as wildcards and compares
            // ASCII letters case-insensitively.
            val sql = "DELETE FROM '${Recibo::class.simpleName}' WHERE empresa like ? AND codigoVendedor like ? AND codigoCliente like ?"
            SQLiteUtils.execSql(sql, arrayOf<Any>(empresa, codigoVendedor, codigoCliente))
            ActiveAndroid.setTransactionSuccessful()
            "OK"
        } catch (e: Exception) {
            e.message.toString()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    /**
     * Each call gets a fresh ReciboQueries.
     */
    private fun getQueries(): ReciboQueries = ReciboQueries()

    /**
     * This builds the same kind of object as getQueries().
     */
    private fun getReciboQueries(): ReciboQueries = ReciboQueries()
}
