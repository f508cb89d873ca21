/*
 * Passes the parameters' client to the use case's requestCensos and returns the state it produces.
 */
package com.fenmelor.pic.domain

class RequestCensosBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ClientLocationState.RequestCensosParameters
) {

    suspend operator fun invoke(): ProfilePdvState {
        return useCase.requestCensos(parameters.cliente)
    }
}
