/*
 * Writable extras that start with another instance's entries; set adds or overwrites the value for
 * a key.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    init {
        data += initialExtras.data
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return data[key] as T?
    }

    operator fun <T> set(key: Key<T>, value: T) {
        data[key] = value
    }
}
