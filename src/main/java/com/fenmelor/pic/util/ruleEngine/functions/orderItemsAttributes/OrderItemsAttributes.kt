package com.fenmelor.pic.util.ruleEngine.functions.orderItemsAttributes

/** Rule-engine function: an attribute of the order item being evaluated. */
interface OrderItemsAttributes {
    fun attr(key: String): String
}
