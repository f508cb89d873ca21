package com.fenmelor.pic.domain

import sendstatus.GroupSummary
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * tag may be null; items is a read-only List, not necessarily an immutable one.
 */
sealed class ItemsState {

    /**
     * Trabajo a ejecutar en una coroutineScope con un dispatcher, y tag
     */
    class ItemsArgs(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
                    val items:List<GroupSummary>, val tag:String?) : ItemsState()

}
