/*
 * Declares the storage and sending contract for Recibo records of a vendedor and client. It covers
 * inserts, lookups, date-range queries, deletes, sending to a server and marking as sent. Most
 * members suspend, but findReadyToSend, deleteSentOlderThan and getSummaryByDateRange do not.
 */
package app.bancos

import android.database.Cursor
import app.welrinix.GetAllGroupByWelriNixData
import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.adapter.cobranzas.CobranzasSendRecibosResponse
import com.fenmelor.pic.model.cobranzas.Recibo
import java.util.Date

interface ReciboDao: RefreshableRepository {

    /**
     * Returns a nullable String instead of a count.
     */
    suspend fun deleteByClient(empresa: String, codigoVendedor: String, codigoCliente: String):String?
    suspend fun insert(recibo:Recibo):Long
    /**
     * Each filter is nullable and the result comes back as a Long, not a Date.
     */
    suspend fun getFechaMinima(empresa: String?, codigoVendedor: String?, codigoCliente: String?):Long
    /**
     * The client-scoped form of findReadyToSend, and unlike it, it suspends.
     */
    suspend fun findReadyToSendByClient(codigoVendedor: String, codigoCliente: String):List<Recibo>
    suspend fun findAllByCliente(codigoVendedor: String, codigoCliente: String):List<Recibo>
    suspend fun getById(reciboId: Long):Recibo?
    suspend fun existsByNumber(codigoVendedor: String, numeroRecibo: Long):Boolean
    /**
     * Takes the vendedor code and the recibos to send, and returns the server's response object.
     */
    suspend fun sendRecibos(codigoVendedor:String,recibos:List<Recibo>): CobranzasSendRecibosResponse
    /**
     * Blocking, not suspend, so calling it on the main thread stalls the caller.
     */
    fun findReadyToSend(codigoVendedor:String):List<Recibo>

    suspend fun findSent(codigoVendedor:String):List<Recibo>
    /**
     * Returns a nullable raw Cursor for the same vendedor and client scope as findAllByCliente.
     */
    suspend fun getCursorByClient(codigoVendedor:String,codigoCliente:String):Cursor?

    suspend fun deleteById(reciboId:Long):String?
    suspend fun findSentByClient(codigoVendedor:String,codigoCliente:String):List<Recibo>
    /**
     * Every filter, dates included, is nullable.
     */
    suspend fun getByDateRange(empresa:String?,codigoVendedor:String?,codigoCliente:String?,fechaDesde: Date?,fechaHasta: Date?):List<Recibo>
    /**
     * Takes the ids of recibos to flag as sent, so they can then show up in findSent and
     * findSentByClient.
     */
    suspend fun markAsSent(reciboIds:List<Long>)
    /**
     * Takes a number of days and does not suspend.
     */
    fun deleteSentOlderThan(days: Int)
    /**
     * Non-suspend; both the list and each element in it may be null.
     */
    fun getSummaryByDateRange(fechaDesde: Date, fechaHasta: Date): List<GetAllGroupByWelriNixData?>?

    suspend fun getByCobrador(codigoVendedor:String):List<Recibo>

    /**
     * Returns null when the vendedor has no recibo.
     */
    suspend fun findLastRecibo(codigoVendedor: String):Recibo?
}
