package com.fenmelor.pic.domain.orders

internal class DeleteOrderWorker(
    private val useCase: OrderItemListUseCase,
    private val parameters: DeleteOrderParameters
) {

    suspend operator fun invoke() {
        val orderId = parameters.orderId
        // The confirmed flag is passed unchanged to removeOrderById alongside the id.
        val confirmed = parameters.confirmed
        useCase.removeOrderById(orderId, confirmed)
    }
}
