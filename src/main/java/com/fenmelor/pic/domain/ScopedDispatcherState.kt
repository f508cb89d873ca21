/*
 * Pairs a CoroutineScope with a CoroutineDispatcher; the snapshot is a plain class, so equality is
 * by identity.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopedDispatcherState {
    class ScopedDispatcherSnapshot(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
    ) : ScopedDispatcherState()
}
