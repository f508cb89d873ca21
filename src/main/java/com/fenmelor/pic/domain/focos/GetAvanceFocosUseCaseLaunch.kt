/*
 * Runs getFocos on the config's dispatcher and returns its value to the suspended caller.
 */
package com.fenmelor.pic.domain.focos

import kotlinx.coroutines.withContext

internal suspend fun GetAvanceFocosUseCase.getFocosInDispatcher(
    parameters: FocoDispatchConfig.FocoDispatchScope
) = withContext(parameters.dispatcher) {
    getFocos()
}
