/*
 * Either SyncIdle or a result bundling pending and sent GroupSummary lists, pending CheckinEntity
 * records, the lastSync value, a background-update flag and an optional Cliente.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.checkin.CheckinEntity
import sendstatus.GroupSummary

sealed class SyncDataState {
    object SyncIdle : SyncDataState()
    data class SyncDataResult(
        val pendingData: List<GroupSummary>,
        val sentData: List<GroupSummary>,
        val lastSync: Long,
        val pendingCO: List<CheckinEntity>,
        val isUpdatingInBackground: Boolean,
        val client: Cliente?
    ) : SyncDataState()
}
