package com.fenmelor.pic.domain

/**
 * Callable only with a ClientLinked state; only its client reaches checkHistorialPedidos.
 */
suspend fun ProfilePdvUseCase.requestHistorialPedidosBlock(parameters: ClientLocationState.ClientLinked): ProfileResult {
    return checkHistorialPedidos(parameters.client)
}
