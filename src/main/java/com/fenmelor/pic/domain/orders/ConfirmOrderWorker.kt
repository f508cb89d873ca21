/*
 * Forwards the command's order id to confirmOrder and leaves the choice of dispatcher to its
 * caller.
 */
package com.fenmelor.pic.domain.orders

internal class ConfirmOrderWorker(
    private val useCase: OrderItemListUseCase,
    private val parameters: QuariNiaCommand.OrderIdAction
) {

    suspend operator fun invoke() {
        val orderId = parameters.orderId
        useCase.confirmOrder(orderId)
    }
}
