/*
 * Sealed query whose single subtype bundles a coroutine scope with a dispatcher.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class DispatcherScopeQuery {
    class DispatcherScopeQueryData(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher) : DispatcherScopeQuery()
}
