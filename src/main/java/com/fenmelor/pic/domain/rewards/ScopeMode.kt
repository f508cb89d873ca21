/*
 * Three sealed cases carry the same scope-and-dispatcher fields; only the class, Primary,
 * Secondary or Tertiary, distinguishes them.
 */
package com.fenmelor.pic.domain.rewards

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopeMode {
    /**
     * Like its siblings, a plain class, so equality is by identity.
     */
    class Primary(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopeMode()

    class Secondary(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopeMode()

    class Tertiary(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopeMode()
}
