/*
 * Returns the wrapped item's SKU as a string, and when the key equals that SKU it also marks the
 * item Unfulfilled.
 */
package com.fenmelor.pic.util.ruleEngine.functions.orderItemsAttributes

import welreria.RequirementState
import welreria.WelreRiaItem

class OrderItemsAttributesImpl(
    private val welreRiaItem: WelreRiaItem
) : OrderItemsAttributes {

    companion object {
        private const val TAG = "OrderItemsAttributesImpl"
    }

    override fun attr(key: String): String {
        if (key == welreRiaItem.sku.toString()) {
            welreRiaItem.requirementState = RequirementState.Unfulfilled
        }
        return welreRiaItem.sku.toString()
    }
}
