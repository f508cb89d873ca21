package com.fenmelor.pic.domain

/**
 * Callable only with a ClientRemoved state; only its client reaches checkPresupuesto.
 */
suspend fun ProfilePdvUseCase.requestPresupuestoBlock(parameters: ClientLocationState.ClientRemoved): ProfileResult {
    return checkPresupuesto(parameters.client)
}
