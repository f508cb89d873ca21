/*
 * Sealed request types for order coroutine work; every variant carries the scope and dispatcher
 * the handler should run on.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Linea
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class OrderCoroutineRequest {
    class OrderCoroutineBaseRequest(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher) : OrderCoroutineRequest()
    /**
     * Adds number, cliente and linea to the shared scope and dispatcher pair; linea may be null.
     */
    class OrderCoroutineLineRequest(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher, val number:Int, val cliente: Cliente, val linea: Linea?) : OrderCoroutineRequest()
}
