/*
 * Collections results: the singleton markers Initial and Cleared, a receipt loaded for editing
 * with its total, banks and payment entries, and a bank-and-value result.
 */
package com.fenmelor.pic.domain

import app.cobranzas.ui.PaymentEntry
import com.fenmelor.pic.model.cobranzas.Banco
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.util.CobranzaValorDescripcionEntidadArgument

sealed class CobranzasResult {
    object Initial : CobranzasResult()

    object Cleared : CobranzasResult()

    data class GetReciboToEditSuccess(
        val recibo: Recibo,
        val totalCobrado: Double,
        val bancoList: List<Banco>,
        val cobranzasCargaTipoPagoGenericAdapterList: List<PaymentEntry>
    ) : CobranzasResult()

    /**
     * Holds bank and value lists, a string-to-string value map and a list of nullable bank entity
     * integers.
     */
    data class BancosYValoresResult(
        val bancoList: List<Banco>,
        val valorList: List<CobranzaValorDescripcionEntidadArgument>,
        val valorMap: HashMap<String, String>,
        val bancoEntidadList: List<Int?>
    ) : CobranzasResult()
}
