/*
 * Bundles a value code with seven nullable payment-type adapters into one data object, so any
 * subset of those adapters can travel together under a single code.
 */
package com.fenmelor.pic.model.cobranzas

import androidx.annotation.Keep
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTicketsAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter

@Keep
data class ReciboValorToReport (
    val codigoValor: String,
    val efectivoAdapter: CobranzasCargaEfectivoAdapter?,
    val chequeAdapter: CobranzasCargaChequeAdapter?,
    val retencionesAdapter: CobranzasCargaRetencionesAdapter?,
    val ticketsAdapter: CobranzasCargaTicketsAdapter?,
    val otrosAdapter: CobranzasCargaOtrosAdapter?,
    val depositoBancarioAdapter: CobranzasCargaDepositoBancarioAdapter?,
    val transferenciaAdapter: CobranzasCargaTransferenciaAdapter?
) {
    /**
     * This no-argument constructor gives an empty code and all seven adapters null, for callers
     * that must create the object without arguments.
     */
    constructor(): this("",null, null, null, null, null, null, null)
}
