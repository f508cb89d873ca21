package com.fenmelor.pic.domain

class RequestCicoBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ProfileParameters.RequestCicoParameters
) {

    suspend operator fun invoke(): ProfileResult {
        // Location, its error and accuracy are forwarded unchanged, in this exact order.
        return useCase.resumeRequestCico(
            parameters.client,
            parameters.location,
            parameters.locationError,
            parameters.accuracy
        )
    }
}
