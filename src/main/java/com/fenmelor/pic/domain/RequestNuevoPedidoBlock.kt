package com.fenmelor.pic.domain

/**
 * Callable only with a ClientArchived state; only its client reaches requestNuevoPedido.
 */
suspend fun ProfilePdvUseCase.requestNuevoPedidoBlock(parameters: ClientLocationState.ClientArchivedParameters): ProfilePdvState {
    return requestNuevoPedido(parameters.cliente)
}
