package com.fenmelor.pic.domain

/**
 * Callable only with a ClientRemoved state; only its client reaches requestPresupuesto.
 */
suspend fun ProfilePdvUseCase.requestPresupuestoBlock(parameters: ClientLocationState.ClientRemovedParameters): ProfilePdvState {
    return requestPresupuesto(parameters.cliente)
}
