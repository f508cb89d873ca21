/*
 * Loads one customer's invoices and receipts for a company and posts a summary to liveData.
 * execute hands Params to getData, which posts EmptyResult at once and then runs getFacturas on
 * the given dispatcher inside the caller's coroutine scope. getFacturas gathers the last receipt
 * number, the customer's receipts, the ordered invoices and the balance sum. It then splits the
 * invoices into pending and settled, totals what receipts already collected for them, and posts a
 * single DataResult that replaces the empty one.
 */
package com.fenmelor.pic.domain

import app.bancos.FacturaDao
import app.bancos.ReciboDao
import app.cobranzas.ui.FacturaCobradaData
import app.data.LazyDataCache
import app.repository2.AppPreferencesRepository
import resource.Resource
import com.fenmelor.pic.zenteRex.cobranzas.adapter.CobranzasFacturasPDVAdapter
import com.fenmelor.pic.model.cobranzas.Factura
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.util.ReciboUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap

class CobranzasFacturasPDVUseCase @Inject constructor(private val facturaRepository: FacturaDao,
                                                      private val reciboRepository: ReciboDao,
                                                      private val cacheCtrl: LazyDataCache,
                                                      private val otherDataRepository: AppPreferencesRepository)
    : BaseUseCase<EmpresaClienteParams, Resource<CobranzasFacturasPDVResult>>() {

    override fun execute(parameters: EmpresaClienteParams) {
        // Only the Params case starts a load.
        when (parameters) {
            is EmpresaClienteParams.Params -> getData(parameters)
        }
    }

    private fun getData(params: EmpresaClienteParams.Params) {
        // Observers get an empty result synchronously, before the background query runs.
        liveData.postValue(Resource(CobranzasFacturasPDVResult.EmptyResult))
        params.coroutineScope.launch {
            // All repository and cache reads in getFacturas run on params.dispatcher, not the
            // scope's own context.
            withContext(params.dispatcher) {
                getFacturas(params.empresa, params.codigoCliente)
            }
        }
    }

    private suspend fun getFacturas(empresa: String, codigoCliente: String) {
        var sucursal = ""
        var vendedor = ""
        var cobradoEnRecibos = 0.0
        val codigoUsuario = cacheCtrl.getCurrentUserCode()
        // Throws if the cache holds no current user code; ultimoNumeroRecibo falls back to 0
        // when that user has no stored receipt.
        val reciboActual = reciboRepository.findLastRecibo(codigoUsuario!!)
        val ultimoNumeroRecibo: Long
        ultimoNumeroRecibo = reciboActual?.numeroRecibo ?: 0L
        val recibos: List<Recibo?>? = reciboRepository.getByDateRange(empresa, codigoUsuario!!, codigoCliente, null, null)
        val orden = ReciboUtils.getFacturasOrderCondition(cacheCtrl)
        val facturas: List<Factura>? = facturaRepository.getByFilters(empresa, codigoCliente, orden)
        val saldoPDV: Double
        saldoPDV = facturaRepository.sumSaldo(empresa, codigoCliente)
        var totalACuenta = 0.0
        // When recibos is null this map stays empty, so no invoice matches below and totalACuenta
        // stays 0.0.
        var facturaCobradaData = HashMap<String, FacturaCobradaData>()
        if (recibos != null) {
            facturaCobradaData = ReciboUtils.groupAllComprobantes(recibos.filterNotNull())
            totalACuenta = ReciboUtils.totalACuenta(recibos.filterNotNull())
        }

        val pendientes = ArrayList<CobranzasFacturasPDVAdapter>()
        val sinPendiente = ArrayList<CobranzasFacturasPDVAdapter>()
        // True only when check-in is enabled in the cache, cobranzas check-in is enabled in
        // preferences, and a pending checkout exists for this customer.
        val poseeCheckInSinCO = (cacheCtrl.checkinHabilitado() && otherDataRepository.isCobranzasCheckinEnabled()
                && otherDataRepository.getPendingCheckout(codigoCliente) != null)
        facturas?.forEach { factura ->
            val comprobante = factura.comprobanteCodigo.plus(" ").plus(factura.comprobanteNumero)
            val fechaComprobante = factura.fechaComprobante
            val fechaComprobanteHasta = factura.fechaComprobanteHasta
            val pendientePago = factura.pendientePago
            val comprobanteCodigo = factura.comprobanteCodigo
            val comprobanteNumero = factura.comprobanteNumero
            val comprobanteTipo = factura.comprobanteTipo
            val codigoVendedor = factura.codigoVendedor
            val adapter =
                CobranzasFacturasPDVAdapter(
                    comprobante, comprobanteCodigo, comprobanteNumero, comprobanteTipo, fechaComprobante,
                    fechaComprobanteHasta, pendientePago, 0.0, false,
                    false, codigoVendedor
                )
            // A zero or negative pendientePago puts the invoice in sinPendiente.
            if (pendientePago > 0.0) pendientes.add(adapter)
            else sinPendiente.add(adapter)
            // The match uses comprobanteNumero alone. Each invoice whose number is a key adds that
            // entry's cobrado.
            if (facturaCobradaData.containsKey(factura.comprobanteNumero)) {
                val cobrada = facturaCobradaData[factura.comprobanteNumero]
                cobradoEnRecibos += cobrada?.cobrado ?: 0.0
            }
            // After the loop these hold the last invoice's values. They stay empty strings when
            // there are no invoices.
            sucursal = factura.sucursal
            vendedor = factura.codigoVendedor
        }
        // invoices with a pending balance are listed first
        pendientes.addAll(sinPendiente)
        // For example, 120.0 collected against listed invoices plus 30.0 on account gives 150.0.
        val importeCobradoEnRecibos = cobradoEnRecibos + totalACuenta
        // The fifth argument is the merged list, with pending invoices first and settled ones
        // after.
        liveData.postValue(Resource(CobranzasFacturasPDVResult.DataResult(
            sucursal, vendedor, saldoPDV, ultimoNumeroRecibo, importeCobradoEnRecibos,
            pendientes, facturaCobradaData,false, poseeCheckInSinCO)))
    }

}
