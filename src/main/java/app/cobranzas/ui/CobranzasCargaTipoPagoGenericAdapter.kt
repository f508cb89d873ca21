/*
 * Pairs a payment type with an untyped detail object, which readers cast according to
 * tipoPagoEnum.
 */
package app.cobranzas.ui

import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum

data class CobranzasCargaTipoPagoGenericAdapter(
    val tipoPagoEnum: CobranzaTipoPagoEnum,
    val adapter: Any,
    val codigoValor: String,
    val descripcionValor: String
) {
    val tipoPago: CobranzaTipoPagoEnum get() = tipoPagoEnum
}
