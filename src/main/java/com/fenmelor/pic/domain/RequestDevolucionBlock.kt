/*
 * Hands the parameters' client to the use case's requestDevolucion and returns the resulting
 * ProfilePdvState directly, without mapping.
 */
package com.fenmelor.pic.domain

class RequestDevolucionBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ClientLocationState.RequestDevolucionParameters
) {

    suspend operator fun invoke(): ProfilePdvState {
        return useCase.requestDevolucion(parameters.cliente)
    }
}
