package com.fenmelor.pic.domain

import androidx.lifecycle.MutableLiveData

/**
 * Base of the use cases: a subclass overrides the entry point its callers use and reports on
 * liveData (also exposed as result).
 */
abstract class BaseUseCase<in P, R> {
    @JvmField
    val liveData = MutableLiveData<R>()

    @JvmField
    val result: MutableLiveData<R> = liveData

    fun getLiveData() = liveData

    fun getResult() = result

    open fun execute(parameters: P) {}

    open fun dispatch(parameters: P) = execute(parameters)

    open fun run(parameters: P) = execute(parameters)

    open fun process(parameters: P) = execute(parameters)

    open fun handleParameters(parameters: P) = execute(parameters)

    operator fun invoke(parameters: P) = execute(parameters)

    /** Runs block in the caller's coroutine. */
    protected suspend fun execute(parameters: P?, block: suspend () -> Unit) = block()
}
