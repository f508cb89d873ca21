package com.fenmelor.pic.domain.orders

import app.articlelist.adapter.HistoricalOperationDate
import com.fenmelor.pic.model.Pedido

/**
 * Results of HistoricalOperationDateListUseCase: the client's days with their totals, an
 * empty state while loading, and how many orders a repeat created.
 */
sealed class HistoricalOperationDatesData {

    /** The days (newest first), the totals of orders and returns, and each day's operations. */
    data class HistoricalDatesLoaded(
        val historicalDates: List<HistoricalOperationDate>,
        val totalPedido: Double,
        val totalDevolucion: Double,
        val pedidosByClientDate: LinkedHashMap<String, MutableList<Pedido>>
    ) : HistoricalOperationDatesData() {
        val dateList: List<HistoricalOperationDate> get() = historicalDates
        val totalPrecioPed: Double get() = totalPedido
        val totalPrecioDev: Double get() = totalDevolucion
        val historicoPorFecha: LinkedHashMap<String, MutableList<Pedido>> get() = pedidosByClientDate
    }

    object HistoricalDatesEmpty : HistoricalOperationDatesData()

    /** A repeat finished; ordersCreated new orders were made. */
    data class RepeatedOrdersResult(val ordersCreated: Int) : HistoricalOperationDatesData()
}
