/*
 * Forwards each accepted value to a replaceable listener and throws NullPointerException while
 * none is set or after it is cleared with null.
 */
package app.listeners

import androidx.core.util.Consumer

class SettableConsumer<T : Any?> : Consumer<T> {
    private var listener: Consumer<T>? = null

    fun setListener(listener: Consumer<T>?) {
        this.listener = listener
    }

    override fun accept(t: T) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(t)
    }
}
