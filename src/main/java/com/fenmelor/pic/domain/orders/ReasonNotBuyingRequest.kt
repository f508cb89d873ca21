/*
 * Sealed request types for reasons not buying; every variant carries a coroutine scope, a
 * dispatcher, a Long time and a cliente, so a handler can branch on the subtype with an exhaustive
 * when.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ReasonNotBuyingRequest {
    /**
     * Loads the reasons list for the order at time; only time and cliente are carried.
     */
    class GetReasonNotBuyingRequest(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher, val time:Long, val cliente: Cliente) : ReasonNotBuyingRequest()
    /**
     * The add and edit requests carry identical fields, so only the subtype tells a handler which
     * action to take.
     */
    class AddReasonNotBuyingRequest(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher, val time:Long, val cliente: Cliente, val reasonCode: String, val reasonDescription: String) : ReasonNotBuyingRequest()
    class EditReasonNotBuyingRequest(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher, val time:Long, val cliente: Cliente, val reasonCode: String, val reasonDescription: String) : ReasonNotBuyingRequest()
}
