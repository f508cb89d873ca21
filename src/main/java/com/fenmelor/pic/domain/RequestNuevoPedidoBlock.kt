package com.fenmelor.pic.domain

/**
 * Callable only with a ClientArchived state; only its client reaches checkNuevoPedido.
 */
suspend fun ProfilePdvUseCase.requestNuevoPedidoBlock(parameters: ClientLocationState.ClientArchived): ProfileResult {
    return checkNuevoPedido(parameters.client)
}
