/*
 * Holds the loaded collection state for a PDV: header values, invoice rows, collected-invoice data
 * keyed by String, and two status flags, or EmptyResult when nothing loaded.
 */
package com.fenmelor.pic.domain

import app.cobranzas.ui.FacturaCobradaData
import com.fenmelor.pic.zenteRex.cobranzas.adapter.CobranzasFacturasPDVAdapter
import java.util.HashMap

sealed class CobranzasFacturasPDVResult {
    data class DataResult(
        val sucursal: String,
        val vendedor: String,
        val saldoPDV: Double,
        val ultimoNumeroRecibo: Long,
        val importeCobradoEnRecibos: Double,
        val cobranzasFacturasPDVAdapter: List<CobranzasFacturasPDVAdapter>,
        val facturaCobradaDataAdapter: HashMap<String, FacturaCobradaData>,
        val todoCobrado: Boolean,
        val poseeCheckInSinCO : Boolean
    ) : CobranzasFacturasPDVResult()

    object EmptyResult : CobranzasFacturasPDVResult()
}
