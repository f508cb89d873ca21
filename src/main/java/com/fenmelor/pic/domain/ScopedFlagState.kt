/*
 * Its one WithFlag case carries a CoroutineScope, a CoroutineDispatcher and a Boolean flag
 * together.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopedFlagState {
    class WithFlag(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val flag: Boolean,
    ) : ScopedFlagState()
}
