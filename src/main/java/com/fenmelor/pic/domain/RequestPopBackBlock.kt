package com.fenmelor.pic.domain

/**
 * Callable only with a ClientUpdated state; only its client reaches checkPopBack.
 */
suspend fun ProfilePdvUseCase.requestPopBackBlock(parameters: ClientLocationState.ClientUpdated): ProfileResult {
    return checkPopBack(parameters.client)
}
