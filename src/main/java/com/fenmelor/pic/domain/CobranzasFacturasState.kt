/*
 * Two sealed collections states, each carrying a coroutine scope, a dispatcher, an Android context
 * and a nullable list of payment entries, so one object holds all of a step's inputs.
 */
package com.fenmelor.pic.domain

import android.content.Context
import app.cobranzas.ui.PaymentEntry
import com.fenmelor.pic.zenteRex.cobranzas.adapter.CobranzasFacturasACobrarAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class CobranzasFacturasState {
    /**
     * Pairs the shared scope, dispatcher, context and nullable payment list with a single receipt
     * id.
     */
    class CobranzasCargaData(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val cobranzasCargaList: List<PaymentEntry>?,
        val reciboId: Long,
        val context: Context
    ) : CobranzasFacturasState()

    /**
     * Adds empresa, sucursal, vendedor, client code, the selected invoices, the receipt number and
     * the collected total to the shared data.
     */
    class CobranzasFacturasCobro(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val empresa: String,
        val sucursal: String,
        val vendedor: String,
        val facturasSeleccionadasList: List<CobranzasFacturasACobrarAdapter>,
        val cobranzasCargaList: List<PaymentEntry>?,
        val numeroRecibo: Long,
        val totalCobrado: Double,
        val codigoCliente: String,
        val context: Context
    ) : CobranzasFacturasState()
}
