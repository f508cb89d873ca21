/*
 * Bundles a coroutine scope, dispatcher and client id; the three subclasses hold identical fields,
 * so only the subclass type tells one request from another.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ClientIdState {

    class ClientIdFetch(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,val idClient:String) : ClientIdState()

    class ClientIdUpdate(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,val idClient:String) : ClientIdState()

    class ClientIdRemove(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher, val idClient:String) : ClientIdState()
}
