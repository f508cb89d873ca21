package com.fenmelor.pic.domain

import items.ListItem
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
                    val items:List<ListItem>, val tag:String?) : ItemsState()

}
