/*
 * Base for use cases that publish results through one MutableLiveData exposed under two names;
 * execute does nothing until a subclass overrides it.
 */
package com.fenmelor.pic.domain

import androidx.lifecycle.MutableLiveData

abstract class LiveUseCase<in P, R> {

    @JvmField
    val liveData = MutableLiveData<R>()


    /**
     * The same liveData instance.
     */
    @JvmField
    val result: MutableLiveData<R> = liveData

    fun getLiveData() = liveData

    fun getResult() = result

    open fun execute(parameters: P) {}

    /**
     * Open aliases for execute, each overridable on its own; invoke is final and always calls
     * execute.
     */
    open fun dispatch(parameters: P) = execute(parameters)

    open fun run(parameters: P) = execute(parameters)

    open fun handleParameters(parameters: P) = execute(parameters)

    operator fun invoke(parameters: P) = execute(parameters)
}
