package com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago

import java.io.Serializable

/** A ticket payment value: its face amount and a percentage discount. */
data class CobranzasCargaTicketsAdapter(val importe: Double, val descuento: Double) : Serializable {
    val monto: Double get() = importe - (importe * descuento / 100)
}
