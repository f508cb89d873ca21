package com.fenmelor.pic.domain.orders

import kotlinx.coroutines.withContext

/**
 * Runs the undo of commercial actions on the action's dispatcher.
 */
internal class UndoCommercialActionsBlock(
    private val useCase: OrderItemListUseCase,
    private val action: QuariNiaCommand.UndoCommercialActions
) {
    /**
     * Switches to the dispatcher carried by the command itself.
     */
    suspend fun run() = withContext(action.dispatcher) { UndoCommercialActionsWork(useCase, action).run() }
}
