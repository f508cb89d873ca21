/*
 * Sealed type with one case, Bound, pairing a coroutine scope with a dispatcher.
 */
package com.fenmelor.pic.domain.rewards

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopeBinding {
    class Bound(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopeBinding()
}
