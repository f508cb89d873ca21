package com.fenmelor.pic.domain.orders

/**
 * Reverts the commercial actions of the action's order.
 */
internal class UndoCommercialActionsWork(
    private val useCase: OrderItemListUseCase,
    private val action: QuariNiaCommand.UndoCommercialActions
) {

    /**
     * Only the order id from the command is used here.
     */
    suspend fun run() {
        useCase.undoCommercialActionsForOrderEditing(action.orderID)
    }
}
