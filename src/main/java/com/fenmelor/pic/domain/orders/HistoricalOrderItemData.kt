package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.SourcePed360

/**
 * One row of the client's order history: the stored order and the texts the row shows.
 * stateCode colours the row by operation type (PED sale, PRE quote, NOC no purchase, DEV return).
 */
data class HistoricalOrderItemData(
    val order: Pedido,
    val title: String?,
    val subtitle: String,
    val date: String,
    val amount: String,
    val comment: String?
) {
    val pedido: Pedido get() = order
    val tipoOperacion: Int get() = order.tipoOperacion
    val codigo: String? get() = order.codigo
    val status: Int get() = order.status
    val stateCode: String
        get() = when (order.tipoOperacion) {
            Pedido.TIPO_OPERACION_VENTA -> "PED"
            Pedido.TIPO_OPERACION_PRESUPUESTO -> "PRE"
            Pedido.TIPO_OPERACION_NOCOMPRA -> "NOC"
            Pedido.TIPO_OPERACION_DEVOLUCION -> "DEV"
            else -> "OTRO"
        }
    val isSent: Boolean get() = order.isSent
    val isSaved: Boolean get() = order.isSavedToSD
    /** Valued by the server but not ready to send (rejected lines). */
    val hasWarning: Boolean get() = order.condition == ConditionOrder.VALUED.id && order.isReadyToSend == false
    val isLoading: Boolean get() = false
    /** The system the order came from (Pedidos 360 sources); -1 for orders taken here. */
    val sourceId: Int get() = if (order.originSystemCode > 0) order.originSystemCode else -1
    val sourceName: String get() = SourcePed360.values().firstOrNull { it.id == order.originSystemCode }?.description ?: ""
    val showSource: Boolean get() = sourceId != -1

    /** A no-purchase row already carries its reason. */
    fun hasNotBuyingReason() = !order.motivoNoCompra.isNullOrEmpty()
}
