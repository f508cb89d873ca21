/*
 * Groups four order and client requests as sealed subclasses. Three take their scope and
 * dispatcher as constructor values, while ClientEditState holds them as mutable nullable
 * properties to be set after creation.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Acciones relacionadas con pedidos y datos de clientes.
 */
sealed class OrderActions {

    class OrderAction(val coroutineScope: CoroutineScope,
                      val dispatcher: CoroutineDispatcher,
                      val pedido: Pedido,
                      val enabled : Boolean) : OrderActions()

    class PedidoClientAction(val coroutineScope: CoroutineScope,
                             val dispatcher: CoroutineDispatcher,
                             val pedido: Pedido,
                             val client : Cliente, val showAll : Boolean) : OrderActions()


    /**
     * Built with no arguments, so all three properties start as null until assigned.
     */
    class ClientEditState() : OrderActions()
    {
        var coroutineScope: CoroutineScope? = null
        var dispatcher: CoroutineDispatcher? = null
        var client: Cliente? = null
    }

    /**
     * Unlike PedidoClientAction, both the search text and the client may be null.
     */
    class ClientNamedAction(val coroutineScope: CoroutineScope,
                            val dispatcher: CoroutineDispatcher,
                            val searchText: String?,
                            val client: Cliente?) : OrderActions()

}
