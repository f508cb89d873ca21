/*
 * Every request exposes its scope and dispatcher through the abstract members, so the use case can
 * launch before matching the subtype. The subtype then picks the operation and supplies its own
 * inputs.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Requests of HistoricalOperationOrderListUseCase: repeat or delete an order, list orders. */
sealed class OrderListParameters {
    abstract val scope: CoroutineScope
    abstract val dispatcher: CoroutineDispatcher

    /**
     * client may be null here and in both listing requests. showAll travels with the repeated
     * order.
     */
    class RepetirPedidoParams(override val scope: CoroutineScope, override val dispatcher: CoroutineDispatcher,
                              val pedido: Pedido, val client: Cliente?, val showAll: Boolean) : OrderListParameters()

    /**
     * Carries the order to delete together with an enabled flag that the use case reads.
     */
    class BorrarPedidoParams(override val scope: CoroutineScope, override val dispatcher: CoroutineDispatcher,
                             val pedido: Pedido, val enabled: Boolean) : OrderListParameters()

    /**
     * Adds searchText to the optional client for the listing by date.
     */
    class GetDataByDateParams(override val scope: CoroutineScope, override val dispatcher: CoroutineDispatcher,
                              val searchText: String, val client: Cliente?) : OrderListParameters()

    class GetDataByClientParams(override val scope: CoroutineScope, override val dispatcher: CoroutineDispatcher,
                                val client: Cliente?) : OrderListParameters()
}
