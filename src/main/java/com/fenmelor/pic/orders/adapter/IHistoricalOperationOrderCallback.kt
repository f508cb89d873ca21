/*
 * Declares the callbacks for a HistoricalOrderItemData row: a click, the RepetirPedidoItem event
 * and the BorrarPedidoItem event. Each receives the row's data and its position, and the interface
 * extends Serializable.
 */
package com.fenmelor.pic.orders.adapter

import com.fenmelor.pic.domain.orders.HistoricalOrderItemData
import java.io.Serializable

interface IHistoricalOperationOrderCallback: Serializable {
    fun onHistoricalOperationOrderClick(
        historicalOperationOrder: HistoricalOrderItemData,
        position: Int
    )

    fun onHistoricalOperationOrderRepetirPedidoItemEvent(
        historicalOperationOrder: HistoricalOrderItemData,
        position: Int
    )

    fun onHistoricalOperationOrderBorrarPedidoItemEvent(
        historicalOperationOrder: HistoricalOrderItemData,
        position: Int
    )
}
