package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Pedido
import app.articlelist.adapter.HistoricalOperationDate

/**
 * Data Class para manejar los resultados de operaciones con fechas históricas.
 */
sealed class HistoricalOperationDatesData {

    /**
     * LinkedHashMap keeps insertion order, so iteration returns entries in the order they were
     * added.
     */
    data class HistoricalOperationDatesDataResult(
        val dateListAdapter: List<HistoricalOperationDate>,
        val totalPrecioPed: Double,
        val totalPrecioDev: Double,
        val hmHistoricoPorFecha: LinkedHashMap<String, MutableList<Pedido>>
    ) : HistoricalOperationDatesData()
    
    object HistoricalDatesEmpty : HistoricalOperationDatesData()
    
    /**
     * Holds only a count.
     */
    data class RepitiendoPedidosResult(val cantidadPedidosRep: Int) : HistoricalOperationDatesData()
}
