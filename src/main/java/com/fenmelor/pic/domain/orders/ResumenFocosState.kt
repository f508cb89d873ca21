/*
 * Parameter sets for the date-list use case. Each carries its own scope and dispatcher rather than
 * sharing an abstract pair.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Requests of HistoricalOperationDateListUseCase: the client's order days, or repeating orders. */
sealed class ResumenFocosState {
    class GetDataParameters(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente?,
        val showAll: Boolean
    ) : ResumenFocosState()

    /**
     * Unlike GetDataParameters, requires a non-null client and takes the whole list of orders to
     * repeat.
     */
    class RepeatOrdersParameters(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val list: List<Pedido>,
        val client: Cliente,
        val showAll: Boolean
    ) : ResumenFocosState()
}
