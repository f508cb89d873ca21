package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.checkin.CheckinEntity
import sync.ListItem

sealed class SyncDataState {
    object SyncIdle : SyncDataState()
    /**
     * lastSync is a raw Long; only client may be null, the lists never.
     */
    data class Result(
        val pendingData: List<ListItem>,
        val sentData: List<ListItem>,
        val lastSync: Long,
        val pendingCO: List<CheckinEntity>,
        val isUpdatingInBackground: Boolean,
        val client: Cliente?
    ) : SyncDataState()
}
