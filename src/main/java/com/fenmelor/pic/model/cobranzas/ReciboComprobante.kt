package com.fenmelor.pic.model.cobranzas

import androidx.annotation.Keep
import mg.c_2

@Keep
data class ReciboComprobante(

    @c_2("facturaId")
    val codigoFactura: Long,

    @c_2("comprobanteCodigo")
    val comprobanteCodigo: String,

    @c_2("comprobanteNumero")
    val comprobanteNumero: String,

    @c_2("monto")
    val monto: Double
)
