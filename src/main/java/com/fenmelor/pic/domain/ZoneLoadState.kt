/*
 * Sealed zone-loading states: one pairs a scope with a dispatcher, the other carries a dispatcher,
 * a Job and the load parameters.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Zona
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.result.SyncState

sealed class ZoneLoadState {

    class ScopedDispatcherState(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ZoneLoadState()

    /**
     * itemsByZone nests maps, keyed by String then Int, down to lists of SyncState, and may be
     * null.
     */
    class ZoneLoadParams(
        val dispatcher: CoroutineDispatcher,
        val job: Job, val zone: Zona?,
        val count: Int,
        val label: String?,
        val itemsByZone: HashMap<String, HashMap<Int, List<SyncState>>>?,
        val title: String?,
        val active: Boolean
    ) : ZoneLoadState()

}
