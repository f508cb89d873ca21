package com.fenmelor.pic.domain.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs the perception processing of an order on the given dispatcher.
 */
internal class ProcessPerceptionAction(
    private val dispatcher: CoroutineDispatcher,
    private val useCase: OrderItemListUseCase,
    private val orderId: Long
) {
    /**
     * Builds a new work object on every call, so each run reloads the order.
     */
    suspend fun run() = withContext(dispatcher) { ProcessPerceptionWork(useCase, orderId).run() }
}
