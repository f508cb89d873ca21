/*
 * Returns the ProfilePdvState from the use case's hasPendingOrders for the parameters' client,
 * passed back without change.
 */
package com.fenmelor.pic.domain

class UnconfirmedOrdersBlock(
    private val useCase: ProfilePdvUseCase,
    private val parameters: ClientLocationState.UnconfirmedOrdersParameters
) {

    suspend operator fun invoke(): ProfilePdvState {
        return useCase.hasPendingOrders(parameters.cliente)
    }
}
