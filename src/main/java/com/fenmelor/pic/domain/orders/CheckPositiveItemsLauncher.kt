/*
 * Runs the positive-items check for the command's order on the dispatcher that the command
 * carries.
 */
package com.fenmelor.pic.domain.orders

import kotlinx.coroutines.withContext

internal class CheckPositiveItemsLauncher(
    private val parameters: QuariNiaCommand.ValueOrder,
    private val useCase: OrderItemListUseCase
) {

    suspend operator fun invoke() {
        // The worker is built and awaited inside withContext, so its suspend call runs on that
        // dispatcher.
        withContext(parameters.dispatcher) {
            val worker = CheckPositiveItemsWorker(useCase, parameters)
            worker.invoke()
        }
    }
}
