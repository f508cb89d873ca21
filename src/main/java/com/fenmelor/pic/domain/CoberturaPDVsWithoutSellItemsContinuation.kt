/*
 * Carries a paused suspend function's state: saved0 to saved5 hold its values, result the latest
 * resumption outcome, label the point to continue from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.fenmelor.pic.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of getCoberturaPDVsWithoutSellItems; keeps the saved locals between suspensions.
private class CoberturaPDVsWithoutSellItemsContinuation(
    private val useCase: CoberturasPDVAvanceMonthlyUseCase?,
    outer: Continuation<Any?>?,
) : ContinuationImpl(outer) {
    private var label: Int = 0
    var saved0: Any? = null
    var saved1: Any? = null
    var saved2: Any? = null
    var saved3: Any? = null
    var saved4: Any? = null
    var saved5: Any? = null
    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit is added, so label 1 becomes Integer.MIN_VALUE + 1, and masking that
        // bit off gives 1 again.
        label = label or Integer.MIN_VALUE
        throw NullPointerException()
    }
}
