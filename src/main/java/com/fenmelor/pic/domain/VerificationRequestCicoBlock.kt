package com.fenmelor.pic.domain

/**
 * Callable only with a ClientOpened state; only its client reaches checkCico.
 */
suspend fun ProfilePdvUseCase.verificationRequestCicoBlock(parameters: ClientLocationState.ClientOpened): ProfileResult {
    return checkCico(parameters.client)
}
