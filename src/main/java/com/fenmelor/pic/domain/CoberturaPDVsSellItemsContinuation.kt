/*
 * Holds a paused suspend function's state: saved0 to saved6 keep its values, result the latest
 * resumption outcome and label the state number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.fenmelor.pic.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of getCoberturaPDVsSellItems; keeps the saved locals between suspensions.
private class CoberturaPDVsSellItemsContinuation(
    useCase: CoberturasPDVAvanceMonthlyUseCase?,
    outer: Continuation<Any?>?,
) : ContinuationImpl(outer) {
    var saved0: Any? = null
    var saved1: Any? = null
    var saved2: Any? = null
    var saved3: Any? = null
    var saved4: Any? = null
    var saved5: Any? = null
    var saved6: Any? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, e.g. label 2 becomes Integer.MIN_VALUE + 2, so
        // the state number stays recoverable by masking.
        this.label = this.label or Integer.MIN_VALUE
        throw NullPointerException()
    }
}
