/*
 * Declares the click, EditarItem and BorrarItem callbacks for an OrderItemModel row, each passed
 * the item and its position; extends Serializable.
 */
package com.fenmelor.pic.orders.adapter

import orderitem.OrderItemModel
import java.io.Serializable

interface IOrderItemListAdapterCallback: Serializable {
    fun onOrderItemListUIAdapterClick(
        item: OrderItemModel,
        position: Int
    )

    fun onOrderItemListUIAdapterEditarItemEvent(
        item: OrderItemModel,
        position: Int
    )

    fun onOrderItemListUIAdapterBorrarItemEvent(
        item: OrderItemModel,
        position: Int
    )
}
