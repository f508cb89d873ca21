/*
 * Confirms an order by id on the command's dispatcher by handing the call to ConfirmOrderWorker.
 */
package com.fenmelor.pic.domain.orders

import kotlinx.coroutines.withContext

internal class ConfirmOrderLauncher(
    private val parameters: QuariNiaCommand.OrderIdAction,
    private val useCase: OrderItemListUseCase
) {

    suspend operator fun invoke() {
        // The caller stays suspended until the worker's call returns.
        withContext(parameters.dispatcher) {
            val worker = ConfirmOrderWorker(useCase, parameters)
            worker.invoke()
        }
    }
}
