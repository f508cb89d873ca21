package com.fenmelor.pic.util.enums

/** Kinds of order item discount: id is the type the pricing sends. */
enum class DiscountType(val id: Int, val description: String) {
    MANUAL(1, "Descuento manual"),
    COMMERCIAL_ACTION(2, "Acción comercial"),
    UNSUPPORTED_ACTION(3, "Acción no soportada"),
    PINC(4, "PINC"),
    NEGOTIATION(5, "Negociación"),
    COMBO(6, "Combo")
}
