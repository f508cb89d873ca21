/*
 * Deletes one order item on the command's dispatcher by delegating to DeleteOrderItemWorker.
 */
package com.fenmelor.pic.domain.orders

import kotlinx.coroutines.withContext

internal class DeleteOrderItemLauncher(
    private val parameters: QuariNiaCommand.ClientItemAction,
    private val useCase: OrderItemListUseCase
) {

    suspend operator fun invoke() {
        // withContext returns only after the worker's suspend call has returned.
        withContext(parameters.dispatcher) {
            val worker = DeleteOrderItemWorker(useCase, parameters)
            worker.invoke()
        }
    }
}
