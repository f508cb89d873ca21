/*
 * Declares the two events a HistoricalOperationDate row can raise, a click and the RepetirPedidos
 * event, each passed the row's position.
 */
package com.fenmelor.pic.orders.adapter

import app.articlelist.adapter.HistoricalOperationDate
import java.io.Serializable

interface IHistoricalOperationDateCallback: Serializable {
    fun onHistoricalOperationDateClick(
        historicalOperationDate: HistoricalOperationDate,
        position: Int
    )

    fun onHistoricalOperationDateRepetirPedidosEvent(
        historicalOperationDate: HistoricalOperationDate,
        position: Int
    )
}
