/*
 * Each subtype exposes its scope and dispatcher through the abstract members, so a caller can
 * launch work before matching the subtype. Only the extra fields differ between the subtypes.
 */
package com.fenmelor.pic.domain

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Parameters of the novelties auto-update: the scope and dispatcher the work runs on, and what the
 * chosen subtype asks for (goals/coverages/orders, stock, orders 360, everything, productivity).
 */
sealed class ScopedParams {
    abstract val scope: CoroutineScope
    abstract val dispatcher: CoroutineDispatcher

    /**
     * The only variant that carries an Android Context.
     */
    class ContextParams(
        override val scope: CoroutineScope,
        override val dispatcher: CoroutineDispatcher,
        val context: Context,
        val active: Boolean
    ) : ScopedParams()

    class ActiveParams(
        override val scope: CoroutineScope,
        override val dispatcher: CoroutineDispatcher,
        val active: Boolean
    ) : ScopedParams()

    class LabeledParams(
        override val scope: CoroutineScope,
        override val dispatcher: CoroutineDispatcher,
        val label: String?,
        val active: Boolean
    ) : ScopedParams()

    /**
     * Has LabeledParams' fields plus the cached flag.
     */
    class ConfiguredParams(
        override val scope: CoroutineScope,
        override val dispatcher: CoroutineDispatcher,
        val label: String?,
        val active: Boolean,
        val cached: Boolean
    ) : ScopedParams()

    /**
     * Carries nothing beyond the scope and dispatcher.
     */
    class ScopeParams(
        override val scope: CoroutineScope,
        override val dispatcher: CoroutineDispatcher
    ) : ScopedParams()
}
