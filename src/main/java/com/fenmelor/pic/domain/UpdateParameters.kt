package com.fenmelor.pic.domain

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Each variant bundles the coroutine scope and dispatcher a use case runs on. Being sealed, a when
 * over it covers every case.
 */
sealed class UpdateParameters {
    class ActiveParams(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val active: Boolean
    ): UpdateParameters()

    class LabeledParams(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val label: String?,
        val active: Boolean
    ):UpdateParameters()

    class ScopeParams(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ):UpdateParameters()

    class ContextParams(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val context: Context,
        val active: Boolean
    ):UpdateParameters()

    /**
     * Unlike the other variants, these fields are mutable and start unset: scope and dispatcher
     * are null, flags false.
     */
    class ConfiguredParams(): UpdateParameters() {
        var scope: CoroutineScope? = null
        var dispatcher: CoroutineDispatcher? = null
        var label: String? = null
        var enabled = false
        var cached = false
    }
}
