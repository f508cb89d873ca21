/*
 * Holds one receipt voucher line for Gson; the JSON key facturaId fills codigoFactura, while the
 * other keys match their property names.
 */
package com.fenmelor.pic.model.cobranzas

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReciboComprobante(

    @SerializedName("facturaId")
    val codigoFactura: Long,

    @SerializedName("comprobanteCodigo")
    val comprobanteCodigo: String,

    @SerializedName("comprobanteNumero")
    val comprobanteNumero: String,

    @SerializedName("monto")
    val monto: Double
)
