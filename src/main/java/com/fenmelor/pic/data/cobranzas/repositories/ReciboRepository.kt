/*
 * Implements ReciboDao for receipts. Nearly every method passes its arguments unchanged to
 * ReciboStore. sendRecibos posts receipts through AxPicService and turns the HTTP reply into a
 * CobranzasSendRecibosResponse. Receipts are kept on the device, so refreshData does nothing.
 * Stored receipts are removed only by id, by client, or as sent receipts older than a given number
 * of days. sendRecibos does not mark anything as sent; markAsSent is a separate call that takes
 * the receipt ids.
 */
package com.fenmelor.pic.data.cobranzas.repositories

import app.data.LazyDataCache
import app.bancos.ReciboDao
import com.fenmelor.pic.model.adapter.cobranzas.CobranzasSendRecibosItemResponse
import com.fenmelor.pic.model.adapter.cobranzas.CobranzasSendRecibosResponse
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.services.AxPicService
import app.cobranzas.store.ReciboStore
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReciboRepository @Inject constructor(
    private val reciboDAO: ReciboStore,
    private val cacheCtrl: LazyDataCache,
    private val axPicService: AxPicService,
) : ReciboDao {

    override suspend fun deleteById(reciboId: Long) = reciboDAO.deleteById(reciboId)

    override suspend fun findSentByClient(
        codigoVendedor: String,
        codigoCliente: String,
    ) = reciboDAO.findSentByClient(codigoVendedor, codigoCliente)

    override suspend fun insert(recibo: Recibo) =
        reciboDAO.save(recibo)

    override suspend fun getFechaMinima(
        empresa: String?,
        codigoVendedor: String?,
        codigoCliente: String?,
    ) = reciboDAO.getFechaMinima(empresa, codigoVendedor, codigoCliente)

    override suspend fun getByDateRange(
        empresa: String?,
        codigoVendedor: String?,
        codigoCliente: String?,
        fechaDesde: Date?,
        fechaHasta: Date?,
    ) = reciboDAO.findAllByEmpresaAndCliente(empresa, codigoVendedor, codigoCliente, fechaDesde, fechaHasta)

    override suspend fun getById(reciboId: Long) = reciboDAO.findRecibo(reciboId)

    override suspend fun findLastRecibo(codigoVendedor: String) = reciboDAO.findLastRecibo(codigoVendedor)

    /**
     * Takes a list of ids, so a whole batch is flagged in one store call.
     */
    override suspend fun markAsSent(reciboIds: List<Long>) = reciboDAO.markAsSent(reciboIds)

    override suspend fun findSent(codigoVendedor: String) = reciboDAO.findSent(codigoVendedor)

    override suspend fun existsByNumber(codigoVendedor: String, numeroRecibo: Long) =
        reciboDAO.existNumeroRecibo(codigoVendedor, numeroRecibo)

    /**
     * getByCobrador and findReadyToSend both call the store's findReadyToSend with the same
     * argument. This one suspends; the other does not.
     */
    override suspend fun getByCobrador(codigoVendedor: String) = reciboDAO.findReadyToSend(codigoVendedor)

    override suspend fun getCursorByClient(
        codigoVendedor: String,
        codigoCliente: String,
    ) = reciboDAO.getCobrosXEmpresa(codigoVendedor, codigoCliente)

    override fun getSummaryByDateRange(
        fechaDesde: Date,
        fechaHasta: Date,
    ) = reciboDAO.getGroupByWelriNix(fechaDesde, fechaHasta)

    /**
     * This method does not suspend, so it can be called outside a coroutine. days is passed to the
     * store unchanged.
     */
    override fun deleteSentOlderThan(days: Int) = reciboDAO.deleteSentOlderThan(days)

    override fun findReadyToSend(codigoVendedor: String): List<Recibo> = reciboDAO.findReadyToSend(codigoVendedor)

    override suspend fun findAllByCliente(
        codigoVendedor: String,
        codigoCliente: String,
    ) = reciboDAO.findAllByCliente(codigoVendedor, codigoCliente)

    override suspend fun findReadyToSendByClient(
        codigoVendedor: String,
        codigoCliente: String,
    ) = reciboDAO.findReadyToSendByClient(codigoVendedor, codigoCliente)

    override suspend fun sendRecibos(
        codigoVendedor: String,
        recibos: List<Recibo>,
    ): CobranzasSendRecibosResponse {
        // Nothing here catches errors from the network call, so an exception thrown by it reaches
        // the caller.
        val response = axPicService.sendRecibos(recibos)

        // There are three outcomes. A successful reply with a body whose success flag is true
        // wraps that body. A successful reply whose body has success false becomes a failed item
        // carrying the HTTP message and code. A non-success reply or a missing body gives a null
        // item with only the status code, so a 500 reply yields (null, 500).
        return if (response.isSuccessful && response.body() != null) {
            if (response.body()!!.success) {
                CobranzasSendRecibosResponse(response.body())
            } else {
                CobranzasSendRecibosResponse(
                    CobranzasSendRecibosItemResponse(false, response.message()),
                    response.code(),
                )
            }
        } else {
            CobranzasSendRecibosResponse(null, response.code())
        }
    }

    /** Receipts are made on the device: there is nothing to reload. */
    override suspend fun refreshData() {}

    /**
     * All three keys are passed to the store, which decides how they narrow the delete.
     */
    override suspend fun deleteByClient(
        empresa: String,
        codigoVendedor: String,
        codigoCliente: String,
    ) = reciboDAO.deleteByClient(empresa, codigoVendedor, codigoCliente)
}
