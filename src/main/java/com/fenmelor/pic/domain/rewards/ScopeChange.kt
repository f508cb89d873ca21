/*
 * Its two cases, Attached and Detached, hold the same scope-and-dispatcher fields, so only the
 * class tells them apart.
 */
package com.fenmelor.pic.domain.rewards

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopeChange {
    class Attached(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopeChange()

    class Detached(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopeChange()
}
