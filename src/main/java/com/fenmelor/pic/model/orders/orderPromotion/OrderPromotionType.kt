package com.fenmelor.pic.model.orders.orderPromotion

/** Kinds of article promotion shown in an order. */
enum class OrderPromotionType {
    ART_CANT, ART_PRICE, ART_RUBRO, ART_LINEA, ART_COMBO, ART_CANASTA, ART_LISTAP, ART_SIN_CARGO,
    ART_MARCA, ART_PROVEEDOR, ART_GRUPO, ART_CLOSED_PACKAGE
}
