package com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago

import android.content.Context
import java.io.Serializable

/** A bank transfer payment value; referenciaEntidad is the bank the payment type was offered for (-1 none). */
data class CobranzasCargaTransferenciaAdapter(
    val banco: String,
    val numeroOperacion: String,
    val monto: Double,
    val observacion: String,
    val entidad: Int?,
    val referenciaEntidad: Int
) : Serializable {
    val nombreBanco: String get() = banco
    val operacionNumero: String get() = numeroOperacion
    val obs: String get() = observacion

    fun getDetalle(context: Context): String = "$banco Nº $numeroOperacion"
}
