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

}
