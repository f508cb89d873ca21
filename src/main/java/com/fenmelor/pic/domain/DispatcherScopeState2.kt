/*
 * Its single Running case pairs a CoroutineScope with the CoroutineDispatcher to launch work on.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class DispatcherScopeState2 {
    class Running(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
    ) : DispatcherScopeState2()
}
