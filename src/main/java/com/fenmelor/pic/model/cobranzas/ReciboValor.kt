/*
 * Builds one payment line by copying the constructor's parameters into read-only properties. Their
 * serialized names are the keys Gson writes, so a receipt's valores can be sent as JSON. Only the
 * type code and the amount are required; the other parts default to null.
 */
package com.fenmelor.pic.model.cobranzas

import com.google.gson.annotations.SerializedName

/** A payment value line of a receipt, under the keys the server reads. */
class ReciboValor(
    tipoValor: String,
    monto: Double,
    observacion: String? = null,
    cheque: String? = null,
    fechaVencimiento: String? = null,
    chequeEntidad: String? = null,
    depositoBanco: String? = null,
    numeroOperacion: String? = null
) {
    /**
     * The tipoValor parameter goes out under "codigo".
     */
    @SerializedName("codigo") val codigoValor: String = tipoValor
    @SerializedName("monto") val monto: Double = monto
    @SerializedName("observacion") val observacion: String? = observacion
    @SerializedName("cheque") val cheque: String? = cheque
    /**
     * fechaVencimiento is kept as the string the caller gives.
     */
    @SerializedName("vencimiento") val vencimiento: String? = fechaVencimiento
    /**
     * chequeEntidad goes out under "entidadBancaria".
     */
    @SerializedName("entidadBancaria") val entidadBancaria: String? = chequeEntidad
    /**
     * The depositoBanco parameter fills depositoNumero.
     */
    @SerializedName("depositoNumero") val depositoNumero: String? = depositoBanco
    @SerializedName("operacionNumero") val operacionNumero: String? = numeroOperacion
}
