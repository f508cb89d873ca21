package com.fenmelor.pic.domain

class RequestCobranzasBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ProfileParameters.RequestCobranzasParameters
) {

    suspend operator fun invoke(): ProfileResult {
        // Only the client is forwarded; the use case result is returned unchanged.
        return useCase.resumeRequestCobranzas(parameters.client)
    }
}
