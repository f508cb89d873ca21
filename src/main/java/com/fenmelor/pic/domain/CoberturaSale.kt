/*
 * Immutable record of a Cobertura sale for one product code, with unit and pack counts.
 */
package com.fenmelor.pic.domain

data class CoberturaSale(
    val codigoProducto: String,
    val unidades: Int,
    val pack: Int
) {
    override fun toString(): String {
        return "VentaCobertura(codigoProducto=$codigoProducto, unidades=$unidades, pack=$pack)"
    }
}
