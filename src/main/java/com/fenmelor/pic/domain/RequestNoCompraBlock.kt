package com.fenmelor.pic.domain

/**
 * Callable only with a ClientSynced state; only its client reaches requestNoCompra.
 */
suspend fun ProfilePdvUseCase.requestNoCompraBlock(parameters: ClientLocationState.ClientSyncedParameters): ProfilePdvState {
    return requestNoCompra(parameters.cliente)
}
