package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Same fields as ScopedWorkArgs, but a separate type, so neither matches the other.
 */
sealed class ScopedAction {

    /**
     * Lanza un trabajo en una coroutininescope con un despachador
     */
    class ScopedActionArgs(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopedAction()
}
