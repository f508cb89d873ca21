package com.fenmelor.pic.domain

class LoadClientBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ClientLocationState.LoadClientParameters
) {

    // Falls back to ClientNotFound when no client was loaded.
    suspend operator fun invoke(): ProfilePdvState {
        // The declared return type is non-null, so callers need no null check.
        return useCase.loadClient(parameters.clientCode)
            ?: ProfilePdvState.ClientNotFound
    }
}
