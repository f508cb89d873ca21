/*
 * Carries a coroutine scope and dispatcher with one enabled flag, inside a single-subclass sealed
 * type.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class EnabledState {

    class EnabledArgs(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
                      val enabled: Boolean) : EnabledState()

}
