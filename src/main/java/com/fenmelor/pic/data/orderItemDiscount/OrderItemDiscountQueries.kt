/*
 * Looks up discounts stored against an order item, matched by the item's id and optionally by
 * discount type.
 */
package com.fenmelor.pic.data.orderItemDiscount

import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.util.BaseQueries

class OrderItemDiscountQueries : BaseQueries<OrderItemDiscount>() {

    fun findByOrderItem(item: PedidoItem): List<OrderItemDiscount>{
        return where("orderItem = ?", item.id).execute()
    }

    fun findByOrderItemAndType(item: PedidoItem, typeDiscount: Int): OrderItemDiscount? {
        // Expects at most one discount per item and type; the nullable result covers items without
        // one.
        return where("orderItem = ? and type = ?", item.id, typeDiscount).executeSingle()
    }
}
