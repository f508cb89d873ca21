package com.fenmelor.pic.domain

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Base of the use cases: a subclass overrides the entry point its callers use and reports on
 * liveData (also exposed as result).
 */
abstract class BaseUseCase<in P, R> {
    @JvmField
    val liveData: MutableLiveData<R> = ReportLiveData()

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

/** The use cases report from their coroutines' threads too: a value set off the main thread reaches it in order. */
class ReportLiveData<R> : MutableLiveData<R>() {
    private val main = Handler(Looper.getMainLooper())

    override fun setValue(value: R) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else main.post { super.setValue(value) }
    }
}
