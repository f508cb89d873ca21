/*
 * Sealed state whose single subtype bundles a coroutine scope with a dispatcher.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class DispatcherScopeState {
    class DispatcherScopeData(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher) : DispatcherScopeState()
}
