package com.fenmelor.pic.domain.orders

internal class DeleteOrderWorker(
    private val useCase: OrderItemListUseCase,
    private val parameters: QuariNiaCommand.OrderIdFlagAction
) {

    suspend operator fun invoke() {
        val orderId = parameters.orderId
        // The confirmed flag is passed unchanged to postDeleteOrder alongside the id.
        val confirmed = parameters.confirmed
        useCase.postDeleteOrder(orderId, confirmed)
    }
}
