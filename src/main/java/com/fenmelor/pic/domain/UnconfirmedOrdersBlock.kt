package com.fenmelor.pic.domain

class UnconfirmedOrdersBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ProfileParameters.UnconfirmedOrdersParameters
) {

    suspend operator fun invoke(): ProfileResult {
        // The use case result is returned as is, with no fallback applied.
        return useCase.resumeHasPendingOrders(parameters.client)
    }
}
