/*
 * Carries the coroutine scope, dispatcher and client id that a client volume request needs.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ZenteRexVolumenClientBase {
    /**
     * A plain class, not a data class, so two requests are equal only if they are the same object.
     */
    class ZenteRexVolumenClientRequest(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val idClient: String
    ) : ZenteRexVolumenClientBase()
}
