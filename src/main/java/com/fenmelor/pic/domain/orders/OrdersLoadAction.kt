/*
 * Describes a single request to load a client's orders, as the only subclass of a sealed type.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Acción para cargar los pedidos de un cliente.
 */
sealed class OrdersLoadAction {
    /**
     * The client may be null, but orderId and orderType are non-null Long and Int, so every
     * request carries some value for them.
     */
    class ClientOrdersLoad(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente?,
        val orderId: Long,
        val orderType: Int,
        val pedidosDelCliente: List<Pedido>,
        val includeClosed: Boolean,
        val forceRefresh: Boolean,
        val showAll : Boolean
    ) : OrdersLoadAction()
}
