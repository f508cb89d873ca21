/*
 * Bundles a CoroutineScope with the CoroutineDispatcher that work launched in that scope should
 * use.
 */
package com.fenmelor.pic.domain.bees

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopedDispatch {
    class ScopeAndDispatcher(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopedDispatch()
}
