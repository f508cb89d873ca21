/*
 * Input to MainUseCase: the scope and dispatcher the deletion coroutine uses, plus an updating
 * flag that is echoed back in the result.
 */
package com.fenmelor.pic.domain.main

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class MainParameters {

    class DeleteOrdersParameters(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val updating: Boolean
    ) : MainParameters()

}
