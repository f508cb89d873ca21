package com.fenmelor.pic.domain

class LoadClientBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ProfileParameters.LoadClientParameters
) {

    // Falls back to NoClientResult when no client was loaded.
    suspend operator fun invoke(): ProfileResult {
        // The declared return type is non-null, so callers need no null check.
        return useCase.resumeLoadClient(parameters.clientCode)
            ?: ProfileResult.NoClientResult
    }
}
