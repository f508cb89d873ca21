/*
 * Hands the parameters' client to the use case's requestCobranzas and returns whatever state that
 * call produces.
 */
package com.fenmelor.pic.domain

class RequestCobranzasBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ClientLocationState.RequestCobranzasParameters
) {

    suspend operator fun invoke(): ProfilePdvState {
        return useCase.requestCobranzas(parameters.cliente)
    }
}
