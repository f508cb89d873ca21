package com.fenmelor.pic.domain

/**
 * Callable only with a ClientOpened state; only its client reaches verificationRequestCico.
 */
suspend fun ProfilePdvUseCase.verificationRequestCicoBlock(parameters: ClientLocationState.ClientOpened): ProfilePdvState {
    return verificationRequestCico(parameters.cliente)
}
