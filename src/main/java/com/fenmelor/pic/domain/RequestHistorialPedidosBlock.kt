package com.fenmelor.pic.domain

/**
 * Callable only with a ClientLinked state; only its client reaches requestHistorialPedidos.
 */
suspend fun ProfilePdvUseCase.requestHistorialPedidosBlock(parameters: ClientLocationState.ClientLinkedParameters): ProfilePdvState {
    return requestHistorialPedidos(parameters.cliente)
}
