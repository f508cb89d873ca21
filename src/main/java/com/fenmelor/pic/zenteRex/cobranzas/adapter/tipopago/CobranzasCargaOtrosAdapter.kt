package com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago

import android.content.Context
import java.io.Serializable

/** Another payment value (a company's own valor code), with its note. */
data class CobranzasCargaOtrosAdapter(
    val monto: Double,
    val observacion: String,
    val tipoIdentificacion: String,
    val tipoIdentificacionDesc: String
) : Serializable {
    val obs: String get() = observacion
    val codigoValor: String get() = tipoIdentificacion
    val descripcionValor: String get() = tipoIdentificacionDesc

    fun getDetalle(context: Context): String = observacion
}
