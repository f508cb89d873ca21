package com.fenmelor.pic.model.orders.orderPromotion

/**
 * A promotion that starts at a quantity: note is the "a partir de ..." text shown on its card and
 * level the quantity a tap on the card loads into the order.
 */
interface OrderPromotionTopQuantity {
    val note: String?
    val level: Int?
}
