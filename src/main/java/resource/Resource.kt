package resource

/** One-shot value posted on LiveData: ResultObserver hands it on only once. */
open class Resource<out T>(private val data: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else data.also { hasBeenHandled = true }

    fun peekContent(): T = data
}
