package com.fenmelor.pic.util.enums

/**
 * Order states are mapped to their text labels.
 */
enum class StatePed360(val stateName: String) {
    COMPLETADO("COMPLETADO"),
    NUEVO("NUEVO"),
    CANCELADO("CANCELADO"),
    ELIMINADO("ELIMINADO"),
    CONFIRMADO("CONFIRMADO"),
    PROCESADO("PROCESADO"),
    DISTRIBUCION("DISTRIBUCION"),
    LIQUIDADO("LIQUIDADO"),
    ENTREGADO("ENTREGADO"),
    /**
     * Unlike most entries, this label has a space where the constant name has an underscore, so
     * compare against stateName, not name.
     */
    EN_TRANSITO("EN TRANSITO"),
    RECHAZADO_PARCIALMENTE("RECHAZADO PARCIALMENTE")
}
