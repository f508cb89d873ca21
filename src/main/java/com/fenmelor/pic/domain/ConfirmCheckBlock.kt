package com.fenmelor.pic.domain

class ConfirmCheckBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ProfileParameters.ConfirmCheckParameters
) {

    suspend operator fun invoke(): ProfileResult {
        // Location and its error are forwarded unchanged; nothing is validated at this level.
        return useCase.resumeConfirmCheck(
            parameters.client,
            parameters.location,
            parameters.locationError
        )
    }
}
