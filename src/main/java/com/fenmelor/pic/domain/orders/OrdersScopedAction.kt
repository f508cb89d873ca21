package com.fenmelor.pic.domain.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Acción con el scope y el dispatcher donde se ejecuta la operación.
 */
sealed class OrdersScopedAction {
    /**
     * Carries only the scope and dispatcher, with no data.
     */
    class ScopedDispatch(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : OrdersScopedAction()
}
