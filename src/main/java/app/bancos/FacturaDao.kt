/*
 * Declares reads and inserts of Factura data by client, document and empresa, including saldo
 * sums, returning lists, single rows, Doubles or raw Cursors.
 */
package app.bancos

import android.database.Cursor
import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cobranzas.Factura

interface FacturaDao: RefreshableRepository {
    /**
     * The only non-suspend member here, so it can be called outside a coroutine; the list itself
     * may be null.
     */
    fun getClientesConDeuda() : List<String>?

    suspend fun insert(factura: Factura): Long

    /**
     * Returns a raw Cursor rather than Factura objects, and may return null.
     */
    suspend fun getEmpresas(): Cursor?

    suspend fun getCursorByClient(codigoCliente: String): Cursor?

    suspend fun getByClient(codigoCliente: String, orderCondition: String): List<Factura>

    /**
     * Looks up one Factura by client code plus comprobante number, returning null when none
     * matches.
     */
    suspend fun getByDocument(codigoCliente: String, comprobanteNumero: String): Factura?

    suspend fun sumSaldo(empresa: String, codigoCliente: String): Double

    /**
     * Unlike sumSaldo, takes no empresa, so it covers the client across all empresas.
     */
    suspend fun getTotalSaldo(codigoCliente: String): Double

    /**
     * Combines the empresa and client filters; orderCondition is passed as a String, as in
     * getByClient.
     */
    suspend fun getByFilters(empresa: String, codigoCliente: String, orderCondition: String): List<Factura>

}
