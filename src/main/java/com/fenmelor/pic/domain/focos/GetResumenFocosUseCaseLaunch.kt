/*
 * Runs getFoco for the config's foco on its dispatcher and returns that value to the suspended
 * caller.
 */
package com.fenmelor.pic.domain.focos

import kotlinx.coroutines.withContext

internal suspend fun GetResumenFocosUseCase.getFocoInDispatcher(
    parameters: FocoDetailConfig.FocoDetailRequest
) = withContext(parameters.dispatcher) {
    getFoco(parameters.foco)
}
