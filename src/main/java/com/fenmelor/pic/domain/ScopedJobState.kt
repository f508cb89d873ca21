/*
 * Holds a CoroutineScope and a CoroutineDispatcher in a plain class, so instances compare by
 * identity.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopedJobState {
    class ScopedJobSnapshot(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
    ) : ScopedJobState()
}
