/*
 * Pairs a coroutine scope with a dispatcher; FocoDispatchScope is the only subclass, so a when
 * needs one branch.
 */
package com.fenmelor.pic.domain.focos

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class FocoDispatchConfig{
    class FocoDispatchScope(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ):FocoDispatchConfig()
}
