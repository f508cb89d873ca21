/*
 * Defines the two client requests as a sealed set, so a `when` over them can be exhaustive; each
 * carries a coroutine scope and dispatcher beside its data.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Acciones específicas para manejo de datos de cliente
 */
sealed class ClientOrderActions {
    /**
     * The client may be null here, unlike in PedidoListAction.
     */
    class ClientAction(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client : Cliente?,
        val enabled : Boolean) : ClientOrderActions()

    /**
     * Requires a non-null client, paired with a list of orders and a showAll flag.
     */
    class PedidoListAction(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val pedidoList : List<Pedido>,
        val client: Cliente,
        val showAll : Boolean
    ) : ClientOrderActions()
}
