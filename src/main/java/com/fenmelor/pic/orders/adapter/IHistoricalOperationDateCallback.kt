package com.fenmelor.pic.orders.adapter

import app.articlelist.adapter.HistoricalOperationDate
import java.io.Serializable

/**
 * Row events for historical dates: a click, and a request to repeat that date's orders.
 */
interface IHistoricalOperationDateCallback: Serializable {
    fun onHistoricalOperationDateClick(
        eventData: HistoricalOperationDate,
        position: Int
    )

    fun onHistoricalOperationDateRepetirPedidosEvent(
        eventData: HistoricalOperationDate,
        position: Int
    )
}
