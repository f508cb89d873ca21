package com.fenmelor.pic.domain.orders

import kotlinx.coroutines.withContext

/**
 * Loads the items on the dispatcher given by the parameters.
 */
suspend fun loadItemsInBackground(
    useCase: OrderItemListUseCase,
    parameters: QuariNiaCommand.ClientOrderSettingsAction
) {
    // The caller suspends until loadItems finishes on the parameters' dispatcher.
    withContext(parameters.dispatcher) {
        useCase.loadItems(parameters)
    }
}
