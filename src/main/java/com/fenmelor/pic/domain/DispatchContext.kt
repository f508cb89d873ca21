/*
 * Sealed type whose single variant pairs a coroutine scope with a coroutine dispatcher.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class DispatchContext{

    class DispatchContextImpl(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ): DispatchContext()

}
