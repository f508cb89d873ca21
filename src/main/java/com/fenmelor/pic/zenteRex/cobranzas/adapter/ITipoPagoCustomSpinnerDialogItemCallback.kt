package com.fenmelor.pic.zenteRex.cobranzas.adapter

import com.fenmelor.pic.util.CobranzaValorDescripcionEntidadArgument

/** A payment type picked in the payment-type picker. */
interface ITipoPagoCustomSpinnerDialogItemCallback {
    fun onItemClick(item: CobranzaValorDescripcionEntidadArgument, position: Int)
}
