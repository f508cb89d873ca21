/*
 * Sealed set of order commands, each carrying a coroutine scope and, in every case but
 * ScopeAction, a dispatcher, together with the order, client, item or settings it acts on. Because
 * the hierarchy is sealed, a when over it must handle every case.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class QuariNiaCommand {

    class ValueOrder(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val order: Pedido
    ) : QuariNiaCommand()

    class OrderIdAction(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val orderId: Long
    ) : QuariNiaCommand()

    class OrderIdFlagAction(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val orderId: Long,
        val confirmed: Boolean
    ) : QuariNiaCommand()

    class ClientItemAction(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val cliente: Cliente,
        val orderId: Long,
        val pedidoItem: PedidoItem,
        val enabled: Boolean
    ) : QuariNiaCommand()

    /**
     * Groups the priority and three pricing flags, for discounts, taxes and rounding, into one
     * request for a client and order.
     */
    class ClientOrderSettingsAction(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val cliente: Cliente,
        val priority: Int,
        val orderId: Long,
        val withDiscounts: Boolean,
        val withTaxes: Boolean,
        val roundPrices: Boolean
    ) : QuariNiaCommand()

    class DeleteOrderAction(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val orderId: Long
    ) : QuariNiaCommand()

    /**
     * The only case without a dispatcher or order data; it carries just a coroutine scope.
     */
    class ScopeAction(val coroutineScope: CoroutineScope) : QuariNiaCommand()

    /**
     * The only data class here, so two instances with the same scope, dispatcher and orderID
     * compare equal, while the other cases compare by identity.
     */
    data class UndoCommercialActions(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val orderID: Long
    ) : QuariNiaCommand()

    class ClientActionRequest(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val orderID: Long,
        val client: Cliente
    ) : QuariNiaCommand()
}
