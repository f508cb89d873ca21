/*
 * Gives view models a main-thread coroutine scope tied to one job, so all its coroutines are
 * cancelled when the view model is cleared.
 */
package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class CoroutineViewModel() : StateObserverViewModel() {
    private val job = Job()
    @get:JvmName("scopeValue")
    val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun getScope(): CoroutineScope {
        return scope
    }
}
