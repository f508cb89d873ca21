package app.cobranzas.store

import android.database.Cursor
import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.cobranzas.FacturaQueries
import com.fenmelor.pic.model.cobranzas.Factura

/**
 * Local data access for [Factura].
 */
class FacturaStore {
    /** Invoice by client and voucher number. */
    fun findFactura(codigoCliente: String, comprobanteNumero: String): Factura? = getLookupQueries().find(codigoCliente, comprobanteNumero)

    /** All invoices for a client. */
    fun findAllByCliente(codigoCliente: String, orderCondition: String): List<Factura> = getQueries().findAllByCliente(codigoCliente, orderCondition)

    /** All invoices for a company+client. */
    fun findAllByEmpresaAndCliente(empresa: String, codigoCliente: String, orderCondition: String): List<Factura> = getQueries().findAllByEmpresaAndCliente(empresa, codigoCliente, orderCondition)

    /** Total due for a client across all companies. */
    fun getSaldo(codigoCliente: String): Double = getQueries().saldoByCliente(codigoCliente)

    /** Total due for a company+client. */
    fun getSaldoByEmpresa(empresa: String, codigoCliente: String): Double = getQueries().saldoByEmpresaCliente(empresa, codigoCliente)

    /** Companies present in invoices. */
    fun getEmpresas(): Cursor = getQueries().getEmpresas()

    /** Debts grouped by company for a client. */
    fun getDeudasXEmpresa(codigoCliente: String): Cursor = getQueries().deudasPorEmpresa(codigoCliente)

    /** Distinct client codes with blocked invoices. */
    fun getChangeWelriNixLookup(): List<String> = getLookupQueries().getDistinctWelriNix()

    /** Saves [item] and returns its row id. */
    fun save(item: Factura): Long = item.save()

    /**
     * Each call gets a fresh FacturaQueries. Callers of getEmpresas and getDeudasXEmpresa receive
     * Cursors and must close them.
     */
    private fun getQueries(): FacturaQueries = FacturaQueries()

    /**
     * This builds the same kind of object as getQueries().
     */
    private fun getLookupQueries(): FacturaQueries = FacturaQueries()

    /** Deletes every row of [Factura] and resets its `SQLITE_SEQUENCE`. */
    fun deleteAll() {
        // The delete and the sequence reset commit together or not at all. Exceptions are not
        // caught here.
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Factura::class.java).execute<Factura>()
            // The class simple name is used as the table name. If the mapped table is named
            // differently, no sequence row matches and ids keep counting.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '${Factura::class.simpleName}'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            // This runs even when a statement throws, so the transaction is always closed.
            ActiveAndroid.endTransaction()
        }
    }
}
