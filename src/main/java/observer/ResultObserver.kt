package observer

import androidx.lifecycle.Observer
import resource.Resource

/** Observes a LiveData of Resource and passes each value on once. */
class ResultObserver<T>(private val onResult: (T) -> Unit) : Observer<Resource<T>> {
    override fun onChanged(value: Resource<T>) {
        value.getContentIfNotHandled()?.let(onResult)
    }
}
