/*
 * Its one Active case pairs a CoroutineScope with a CoroutineDispatcher, and instances compare by
 * reference.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopeDispatcherState {
    class Active(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
    ) : ScopeDispatcherState()
}
