package com.fenmelor.pic.domain

class RequestCensosBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ProfileParameters.RequestCensosParameters
) {

    suspend operator fun invoke(): ProfileResult {
        // Only the client is forwarded; the use case result is returned unchanged.
        return useCase.resumeRequestCensos(parameters.client)
    }
}
