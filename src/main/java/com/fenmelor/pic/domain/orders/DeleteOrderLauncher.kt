/*
 * Deletes an order on the command's dispatcher through DeleteOrderWorker, which reads the id and
 * confirmed flag and calls postDeleteOrder.
 */
package com.fenmelor.pic.domain.orders

import kotlinx.coroutines.withContext

internal class DeleteOrderLauncher(
    private val parameters: QuariNiaCommand.OrderIdFlagAction,
    private val useCase: OrderItemListUseCase
) {

    suspend operator fun invoke() {
        withContext(parameters.dispatcher) {
            val worker = DeleteOrderWorker(useCase, parameters)
            worker.invoke()
        }
    }
}
