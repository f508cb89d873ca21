/*
 * Defines the inputs for the coverage use case: a client id plus the scope and dispatcher to run
 * on.
 */
package com.fenmelor.pic.domain.zenterex.cobertura

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ZenteRexParameters {
    class ClientParameters(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val idClient: String
    ) : ZenteRexParameters()
}
