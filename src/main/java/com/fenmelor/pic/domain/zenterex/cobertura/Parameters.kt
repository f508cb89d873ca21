/*
 * Each subtype picks one coverage query for one client. The shared base holds the coroutine scope
 * and dispatcher that the work runs on, so every request carries its own execution context.
 */
package com.fenmelor.pic.domain.zenterex.cobertura

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Requests to ZenteRexCoberturaProductsUseCase; un is the client code. */
sealed class Parameters(val scope: CoroutineScope, val dispatcher: CoroutineDispatcher, val un: String) {
    class Focos(scope: CoroutineScope, dispatcher: CoroutineDispatcher, un: String) : Parameters(scope, dispatcher, un)
    class Ips(scope: CoroutineScope, dispatcher: CoroutineDispatcher, un: String) : Parameters(scope, dispatcher, un)
    /**
     * Only volume requests add data: the product group and the month to read.
     */
    class Volumen(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        un: String,
        val volumen: GroupProductVolumen,
        val month: Long
    ) : Parameters(scope, dispatcher, un)
}
