/*
 * Declares the callbacks raised by a list of PaymentEntry rows: one for an updated entry, one for
 * a deletion and one edit request per payment kind. Every callback carries the row's Int position.
 * Each edit method receives the adapter type for its own payment kind.
 */
package com.fenmelor.pic.zenteRex.cobranzas.adapter

import app.cobranzas.ui.PaymentEntry
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTicketsAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter
import java.io.Serializable

/**
 * Because this extends Serializable, an implementation can be written to an object stream only if
 * its own fields are serializable as well.
 */
interface IComprobanteTipoPagoDetalleCallback : Serializable {
    fun onItemUpdated(
        item: PaymentEntry,
        position:Int
    )

    fun onDeleteClick(position:Int)

    fun onEditEfectivoClick(efectivo : CobranzasCargaEfectivoAdapter, position:Int)

    fun onEditChequeClick(cheque : CobranzasCargaChequeAdapter, position:Int)

    fun onEditDepositoBancarioClick(deposito : CobranzasCargaDepositoBancarioAdapter, position:Int)

    fun onEditRetencionesClick(retenciones : CobranzasCargaRetencionesAdapter, position:Int)

    /**
     * Unlike the other edit callbacks, this one also receives a currency code and a currency
     * description along with the entry.
     */
    fun onEditOtrosClick(otros : CobranzasCargaOtrosAdapter, position:Int,codigoMoneda: String,descMoneda : String)

    fun onEditTransferenciaClick(transferencia: CobranzasCargaTransferenciaAdapter, position:Int)

    fun onEditTicketsClick(tickets: CobranzasCargaTicketsAdapter, position:Int)
}
