/*
 * Models the states of an order valuation as a sealed hierarchy, so a when over it must cover
 * every case. Progress steps are parameterless singletons. Result states carry data: timings,
 * commercial-action progress, the full order-item screen data, an error message, and success flags
 * for checks and deletions.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.checkin.CheckinEntity
import orderitem.OrderItemModel

sealed class OrderValuationState {
    object InitialState : OrderValuationState()
    object ReadyState : OrderValuationState()
    object LoadingState : OrderValuationState()
    object ValidatingItems : OrderValuationState()
    object ValidationFailed : OrderValuationState()
    object ItemsValidated : OrderValuationState()
    object ValueOrder : OrderValuationState()
    object OrderValued : OrderValuationState()
    object OrderIdle : OrderValuationState()
    object OrderDeleting : OrderValuationState()
    data class AllOrderItemsValued(
        val timeToEvaluateCommercialActions: Long,
        val timeToValueOrder: Long
    ) : OrderValuationState()

    /**
     * Bundles the order, its items and the header totals, which are already formatted as strings.
     * lastChechinSinCO is the only nullable field, so consumers must handle its absence.
     */
    data class OrderItemListDataResult(
        val pedido: Pedido,
        val pedidoItems: List<PedidoItem>,
        val hayPedidosSinEnviar: Boolean,
        val cantidadItems: Int,
        val mTextDocumentoTipoNro: String,
        val tieneSugeridosElCliente: Boolean,
        val toolbarTitle: String,
        val observacionPedido: String,
        val descripcionFormaPago: String,
        val fechaEntrega: String,
        val empresaPedido: String,
        val headerTotalNeto: String,
        val headerTotalDescuento: String,
        val headerTotalImpuestos: String,
        val headerTotal: String,
        val isBasicConditionToApplyEditableOrderPed360: Boolean,
        val orderItemModel: List<OrderItemModel>,
        val lastChechinSinCO: CheckinEntity?
    ) : OrderValuationState()

    data class OrderValuedWithError(val error: String) : OrderValuationState()
    /**
     * Progress counter of currentActionsExecuted out of totalActionToExecute, for example 3 and 10
     * while the third of ten actions runs.
     */
    data class EvaluationCommercialActions(val currentActionsExecuted: Long, val totalActionToExecute: Long) :
        OrderValuationState()

    data class CheckPositiveItemsResult(val checkOK: Boolean) : OrderValuationState()
    /**
     * Carries pedidoId with the flag so the order affected by the deletion can be identified.
     */
    data class DeleteOrderItemResult(val success: Boolean, val pedidoId: Long) : OrderValuationState()

    data class DeleteOrderResult(val success: Boolean) : OrderValuationState()

}
