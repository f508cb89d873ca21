/*
 * Passes the command's order to the use case's checkPositiveItems and does not switch dispatcher
 * itself.
 */
package com.fenmelor.pic.domain.orders

internal class CheckPositiveItemsWorker(
    private val useCase: OrderItemListUseCase,
    private val parameters: QuariNiaCommand.ValueOrder
) {

    suspend operator fun invoke() {
        val pedido = parameters.order
        useCase.checkPositiveItems(pedido)
    }
}
