/*
 * Runs a suspend lambda over a CoroutineScope as a two-state machine kept in label: state 0 is the
 * first entry and state 1 the resumption that finishes it. invoke builds a fresh object through
 * create and starts it with a Unit result. The Suppress annotation lets the file extend
 * SuspendLambda from the standard library's internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Outer coroutine step of getCoberturaPDVs; completes with Unit once resumed.
private class CoberturaPDVsStep(
    private val parameters: CoberturaDetailState.CoberturaDetailArgs?,
    private val useCase: CoberturasPDVAvanceDailyUseCase?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                throw NullPointerException()
            }
            1 -> {
                result.getOrThrow()
                // Once getOrThrow has rethrown any failure from the resumer, the lambda completes
                // with Unit.
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CoberturaPDVsStep(null, null, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as CoberturaPDVsStep).invokeSuspend(Result.success(Unit))
    }
}
