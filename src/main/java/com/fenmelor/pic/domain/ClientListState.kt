/*
 * Holds either a loading marker or a loaded client list with an optional name and a nullable
 * coverage map keyed by String, then Int.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Cliente
import app.result.SyncState

sealed class ClientListState {

    class ClientListLoaded(val clientList: List<Cliente>, val name: String?,
                           val coverageByClient: HashMap<String, HashMap<Int, List<SyncState>>>?) : ClientListState()


    object LoadingState : ClientListState()
}
