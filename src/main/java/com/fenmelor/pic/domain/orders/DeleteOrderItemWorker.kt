/*
 * Takes the client, order id, item and enabled flag from the command and passes them, in that
 * order, to postDeleteOrderItem on the use case.
 */
package com.fenmelor.pic.domain.orders

internal class DeleteOrderItemWorker(
    private val useCase: OrderItemListUseCase,
    private val parameters: QuariNiaCommand.ClientItemAction
) {

    suspend operator fun invoke() {
        val client = parameters.cliente
        val orderId = parameters.orderId
        val item = parameters.pedidoItem
        val enabled = parameters.enabled
        useCase.postDeleteOrderItem(client, orderId, item, enabled)
    }
}
