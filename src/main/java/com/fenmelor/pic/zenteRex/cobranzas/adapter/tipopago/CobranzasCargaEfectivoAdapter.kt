package com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago

import java.io.Serializable

/** A cash payment value. */
data class CobranzasCargaEfectivoAdapter(val monto: Double) : Serializable
