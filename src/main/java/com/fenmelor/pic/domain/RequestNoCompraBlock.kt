package com.fenmelor.pic.domain

/**
 * Callable only with a ClientSynced state; only its client reaches checkNoCompra.
 */
suspend fun ProfilePdvUseCase.requestNoCompraBlock(parameters: ClientLocationState.ClientSynced): ProfileResult {
    return checkNoCompra(parameters.client)
}
