/*
 * Runs the use case's checkCoberturas call on the dispatcher supplied in the parameters, and
 * returns nothing.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.withContext

class CheckCoberturasBlock(
    private val parameters: ClientLocationState.CoberturasParameters,
    private val useCase: ProfilePdvUseCase
) {

    suspend operator fun invoke() {
        withContext(parameters.dispatcher) {
            // withContext suspends until this finishes, so invoke returns only after the check
            // completes.
            CheckCoberturasInnerBlock(useCase, parameters).invoke()
        }
    }
}
