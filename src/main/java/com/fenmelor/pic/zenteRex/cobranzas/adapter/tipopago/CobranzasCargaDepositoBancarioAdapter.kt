package com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago

import android.content.Context
import java.io.Serializable

/** A bank deposit payment value; referenciaEntidad is the bank the payment type was offered for (-1 none). */
data class CobranzasCargaDepositoBancarioAdapter(
    val banco: String,
    val numeroDeposito: String,
    val monto: Double,
    val entidad: Int?,
    val referenciaEntidad: Int
) : Serializable {
    val nombreBanco: String get() = banco
    val depositoNumero: String get() = numeroDeposito
    val obs: String get() = banco

    fun getDetalle(context: Context): String = "$banco Nº $numeroDeposito"
}
