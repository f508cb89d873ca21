/*
 * Same shape as FocoDispatchConfig: FocosDispatchScope, the sole subclass, pairs a coroutine scope
 * with a dispatcher.
 */
package com.fenmelor.pic.domain.focos

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class FocosDispatchConfig{
    class FocosDispatchScope(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ):FocosDispatchConfig()
}
