/*
 * Pairs numeric ids with sort fragments written as field name plus ASC or DESC, in ORDER BY form.
 */
package com.fenmelor.pic.util.enums

import java.io.Serializable

enum class FacturasFieldOrderConditionEnum(
    val id : Int,
    val orderCondition : String
) : Serializable {
    FECHA_EMISION_ASC(1, "fechaComprobante ASC"),
    FECHA_EMISION_DESC(2, "fechaComprobante DESC"),
    FECHA_VENCIMIENTO_ASC(3,"fechaComprobanteHasta ASC"),
    FECHA_VENCIMIENTO_DESC(4, "fechaComprobanteHasta DESC"),
    PENDIENTE_PAGO_ASC(5, "pendientePago ASC"),
    PENDIENTE_PAGO_DESC(6, "pendientePago DESC");

    companion object {
        fun fromId(id: Int): FacturasFieldOrderConditionEnum? {
            // An id outside 1 to 6 returns null.
            return values().find { it.id == id }
        }
    }
}
