/*
 * Passes a coroutine scope, a dispatcher and a client code together as one argument.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class CoroutineScopeClientParams {
    class Params(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val clientCode:String
    ) : CoroutineScopeClientParams()
}
