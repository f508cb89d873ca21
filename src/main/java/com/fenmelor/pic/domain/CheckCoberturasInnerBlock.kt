/*
 * Passes the parameters' client code to the use case's checkCoberturas and does not switch
 * dispatchers itself.
 */
package com.fenmelor.pic.domain

class CheckCoberturasInnerBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ClientLocationState.CoberturasParameters
) {

    suspend operator fun invoke() {
        useCase.checkCoberturas(parameters.clientCode)
    }
}
