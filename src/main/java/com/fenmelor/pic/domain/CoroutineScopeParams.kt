/*
 * Pairs a coroutine scope with a dispatcher so both travel as one parameter.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class CoroutineScopeParams {
    class Params(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : CoroutineScopeParams()
}
