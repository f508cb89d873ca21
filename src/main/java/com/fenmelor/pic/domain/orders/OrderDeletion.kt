package com.fenmelor.pic.domain.orders


/**
 * Data Class para manejar los resultados de eliminación de pedidos.
 */
sealed class OrderDeletion {

    /**
     * Holds only an outcome flag, with no failure detail.
     */
    data class BorrandoPedidoResult(val success: Boolean) : OrderDeletion()
    
    data class HistoricalOperationOrdersDataResult(
        val orderListAdapter: List<HistoricalOrderItemData>,
        val totalPrecioPed: Double
    ) : OrderDeletion()
    
    /**
     * A single shared instance, distinct from a result whose list is empty.
     */
    object OrderDeletionEmpty : OrderDeletion()
    
    data class RepitiendoPedidoResult(val cantidadPedidosRep: Int) : OrderDeletion()
}
