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

    override suspend fun getNumberById(codVendedor: Long) = reciboDAO.deleteById(codVendedor)

    override suspend fun getPendingByClient(
        clientCode: String,
        empresa: String,
    ) = reciboDAO.findSentByClient(clientCode, empresa)

    override suspend fun insert(recibo: Recibo) =
        reciboDAO.save(recibo)

    override suspend fun countPending(
        clientCode: String?,
        startingDate: String?,
        codPdv: String?,
    ) = reciboDAO.getFechaMinima(clientCode, startingDate, codPdv)

    override suspend fun getByDateRange(
        clientCode: String?,
        pendientesEnvio: String?,
        codPdv: String?,
        actualDate: Date?,
        startingDate: Date?,
    ) = reciboDAO.findAllByEmpresaAndCliente(clientCode, pendientesEnvio, codPdv, actualDate, startingDate)

    override suspend fun getById(id: Long) = reciboDAO.findRecibo(id)

    override suspend fun getByNumber(number: String) = reciboDAO.findLastRecibo(number)

    override suspend fun deleteByIds(ids: List<Long>) = reciboDAO.markAsSent(ids)

    override suspend fun getByClient(clientCode: String) = reciboDAO.findSent(clientCode)

    override suspend fun existsByNumber(number: String, clientCode: Long) =
        reciboDAO.existNumeroRecibo(number, clientCode)

    override suspend fun getByCobrador(salesMan: String) = reciboDAO.findReadyToSend(salesMan)

    override suspend fun getCursorByClient(
        clientCode: String,
        pendientesEnvio: String,
    ) = reciboDAO.getCobrosXEmpresa(clientCode, pendientesEnvio)

    override fun getSummaryByDateRange(
        fechaDesde: Date,
        fechaHasta: Date,
    ) = reciboDAO.getGroupByWelriNix(fechaDesde, fechaHasta)

    override fun deleteById(days: Int) = reciboDAO.deleteAll(days)

    override fun getAllByClient(codigoVendedor: String): List<Recibo> = reciboDAO.findReadyToSend(codigoVendedor)

    override suspend fun getByStatus(
        codPdv: String,
        tipoFactura: String,
    ) = reciboDAO.findAllByCliente(codPdv, tipoFactura)

    override suspend fun getByCobradorAndDate(
        clientCode: String,
        codigoVendedor: String,
    ) = reciboDAO.findReadyToSendByClient(clientCode, codigoVendedor)

    /**
     * Maps the upload result: a 2xx reply with a body whose success flag is set passes that body
     * through; anything else becomes a response carrying the HTTP status code.
     */
    override suspend fun sendRecibos(
        mdbCod: String,
        recibos: List<Recibo>,
    ): CobranzasSendRecibosResponse {
        // Exceptions thrown by the call reach the caller unchanged; only HTTP-level outcomes are
        // mapped below.
        val response = axPicService.sendRecibos(recibos)

        return if (response.isSuccessful && response.body() != null) {
            // The `!!` relies on the null check in the enclosing condition.
            if (response.body()!!.success) {
                CobranzasSendRecibosResponse(response.body())
            } else {
                // The server accepted the request but reported failure, so build a failed item
                // from the HTTP reason phrase and keep the status code.
                CobranzasSendRecibosResponse(
                    CobranzasSendRecibosItemResponse(false, response.message()),
                    response.code(),
                )
            }
        } else {
            // A non-2xx reply or an empty body yields no item at all, so callers must expect a
            // null body and inspect only the code.
            CobranzasSendRecibosResponse(null, response.code())
        }
    }

    /** Receipts are made on the device: there is nothing to reload. */
    override suspend fun refreshData() {}

    override suspend fun getReceiptCode(
        clientCode: String,
        mdbCod: String,
        anulado: String,
    ) = reciboDAO.deleteByClient(clientCode, mdbCod, anulado)
}
