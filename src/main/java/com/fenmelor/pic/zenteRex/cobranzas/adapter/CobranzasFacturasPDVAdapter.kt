package com.fenmelor.pic.zenteRex.cobranzas.adapter

import java.io.Serializable
import java.util.Date

/**
 * aCobrar, both payment flags and codigoVendedor are var, and the data class equals and hashCode
 * use them, so changing one breaks lookups in hash sets or maps.
 */
data class CobranzasFacturasPDVAdapter(
    /**
     * Codigo de la factura
     */
    val codigoFactura: String,

    /**
     * Codigo del comprobante
     */
    val comprobanteCodigo: String,

    /**
     * Numero del comprobante
     */
    val comprobanteNumero: String,

    /**
     * Tipo de factura
     */
    val comprobanteTipo: String,

    val fechaDesde: Date?,
    val fechaHasta: Date?,

    /**
     * Saldo
     */
    val saldo: Double,

    /**
     * Monto a cobrar
     */
    var aCobrar: Double,

    /**
     * Indica si el pago es parcial
     */
    var isPagoParcial : Boolean,
    /**
     * Indica si el pago es total
     */
    var isPagoTotal : Boolean,

    /**
     * Codigo del Vendedor
     */
    var codigoVendedor : String
)  : Serializable
