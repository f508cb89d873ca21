package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only a scope and a dispatcher; it starts no work itself.
 */
sealed class ScopedWork {

    /**
     * Lanza un trabajo en una coroutininescope con un despachador
     */
    class ScopedWorkArgs(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopedWork()
}
