/*
 * Remembers each LiveData observed through observeState, so that unobserveAll can remove one
 * owner's observers from all of them at once.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

abstract class StateObserverViewModel : ViewModel() {

    private val states: ArrayList<LiveData<*>> = arrayListOf()

    fun <T> observeState(
        owner: LifecycleOwner,
        state: LiveData<T>,
        observer: Observer<T>
    ) {
        state.observe(owner, observer)
        states.add(state)
    }

    fun unobserveAll(owner: LifecycleOwner) {
        states.forEach {
            it.removeObservers(owner)
        }
        // Empties the whole list, so states observed for other owners stop being tracked, although
        // their observers stay attached.
        states.clear()
    }
}
