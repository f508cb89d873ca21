/*
 * Holds a receipt number and its amount as one immutable, serializable value.
 */
package com.fenmelor.pic.zenteRex.cobranzas.adapter

import java.io.Serializable

data class CobranzasFacturasACobrarAdapter(
    /**
     * ComprobanteNumero
     */
    val comprobanteNumero: String,

    /**
     * Monto
     */
    val monto: Double

)  : Serializable
