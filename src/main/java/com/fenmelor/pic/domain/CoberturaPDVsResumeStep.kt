/*
 * Runs a suspend lambda over a CoroutineScope as a state machine. The label field picks which
 * resumption point invokeSuspend handles, and savedList carries a list into the last one. invoke
 * goes through create, so each call starts a fresh object at label 0 with a Unit result. The
 * Suppress annotation lets the file extend SuspendLambda, which the standard library keeps
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Inner coroutine step of getCoberturaPDVs; every resumed state fails with a null dereference.
private class CoberturaPDVsResumeStep(
    private val useCase: CoberturasPDVAvanceDailyUseCase?,
    private val parameters: CoberturaDetailState.CoberturaDetailArgs?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * 0 on first entry, 1 or 2 on later resumptions; any other value falls to the else branch.
     */
    private var label = 0
    private var savedList: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                throw NullPointerException()
            }
            1 -> {
                // State 1 expects the resumed value to be a List, so any other type fails the cast
                // with ClassCastException.
                val list = result.getOrThrow() as List<*>
                throw NullPointerException()
            }
            2 -> {
                val list = savedList as List<*>
                val list2 = result.getOrThrow() as List<*>
                throw NullPointerException()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CoberturaPDVsResumeStep(null, null, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as CoberturaPDVsResumeStep).invokeSuspend(Result.success(Unit))
    }
}
