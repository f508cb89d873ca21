package com.fenmelor.pic.domain

/**
 * Callable only with a ClientUpdated state; only its client reaches requestPopBack.
 */
suspend fun ProfilePdvUseCase.requestPopBackBlock(parameters: ClientLocationState.ClientUpdatedParameters): ProfilePdvState {
    return requestPopBack(parameters.cliente)
}
