package com.fenmelor.pic.domain

class RequestDevolucionBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ProfileParameters.RequestDevolucionParameters
) {

    suspend operator fun invoke(): ProfileResult {
        // Only the client is forwarded; the use case result is returned unchanged.
        return useCase.resumeRequestDevolucion(parameters.client)
    }
}
