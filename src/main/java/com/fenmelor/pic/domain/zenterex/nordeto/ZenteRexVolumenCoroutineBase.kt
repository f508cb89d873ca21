/*
 * Holds the scope, dispatcher and client id for a coroutine-based volume request.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ZenteRexVolumenCoroutineBase {
    /**
     * A plain class, so equality is by reference, not by the three fields.
     */
    class ZenteRexVolumenCoroutineRequest(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val idClient: String
    ): ZenteRexVolumenCoroutineBase()
}
