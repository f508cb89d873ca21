/*
 * Forwards client, location, location error and accuracy level to the use case's requestCico, in
 * that order, and returns the resulting ProfilePdvState.
 */
package com.fenmelor.pic.domain

class RequestCicoBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ClientLocationState.RequestCicoParameters
) {

    suspend operator fun invoke(): ProfilePdvState {
        return useCase.requestCico(
            parameters.cliente,
            parameters.location,
            parameters.locationError,
            parameters.accuracyLevel
        )
    }
}
