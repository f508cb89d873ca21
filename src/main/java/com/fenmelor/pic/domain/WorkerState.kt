/*
 * Carries a CoroutineScope, CoroutineDispatcher, intervalMillis and an Android Context, compared
 * by identity because the class is not a data class.
 */
package com.fenmelor.pic.domain

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class WorkerState {
    class WorkerSnapshot(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val intervalMillis: Long,
        val context: Context,
    ) : WorkerState()
}
