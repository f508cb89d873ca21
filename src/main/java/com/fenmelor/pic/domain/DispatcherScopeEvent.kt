/*
 * Sealed event whose single subtype bundles a coroutine scope with a dispatcher.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class DispatcherScopeEvent {
    class DispatcherScopeEventData(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher) : DispatcherScopeEvent()
}
