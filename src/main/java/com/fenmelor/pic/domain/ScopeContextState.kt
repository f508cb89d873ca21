/*
 * Single sealed subtype that bundles a coroutine scope, a dispatcher, an Android context, an
 * interval in milliseconds and a tag string.
 */
package com.fenmelor.pic.domain

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopeContextState {
    class ScopeContextParams(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val intervalMillis: Long,
        val tag: String,
        val context: Context
    ) : ScopeContextState()
}
