package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Pedido

sealed class PedidoResult{

    /**
     * pedido is nullable even inside a result, so check it alongside success.
     */
    data class Ped360UseCaseResult(
        val success: Boolean,
        val reloadPedidoByWSRepeat: Boolean,
        val pedido: Pedido?
    ): PedidoResult()

    object NoPedidoResult: PedidoResult()

    /**
     * Posted after an orders 360 download: whether it succeeded, whether the order on screen was
     * reloaded from the service, and that order.
     */
    data class PedidoLoadResult(
        val success: Boolean,
        val reloadPedidoByWSRepeat: Boolean,
        val pedido: Pedido?
    ): PedidoResult()

}
