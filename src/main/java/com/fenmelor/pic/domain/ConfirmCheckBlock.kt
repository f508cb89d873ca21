/*
 * Forwards the client, location and location error from the parameters to the use case's
 * confirmCheck and returns its ProfilePdvState unchanged.
 */
package com.fenmelor.pic.domain

class ConfirmCheckBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ClientLocationState.ConfirmCheckParameters
) {

    suspend operator fun invoke(): ProfilePdvState {
        return useCase.confirmCheck(
            parameters.cliente,
            parameters.location,
            parameters.locationError
        )
    }
}
